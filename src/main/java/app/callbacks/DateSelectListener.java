/*
 * Turns a date picker selection into one "year-month-day" string and hands it to the function
 * given at construction.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateSelectListener implements DatePickerDialog.OnDateSetListener {
    public final Function1<? super String, Unit> onDateSelected;
    public DateSelectListener(Function1<? super String, Unit> onDateSelected) {
        this.onDateSelected = onDateSelected;
    }
    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Picker months start at 0, hence the +1; nothing is zero-padded, so month 0 and day 5 end
        // the string with "-1-5".
        onDateSelected.invoke(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }

}
