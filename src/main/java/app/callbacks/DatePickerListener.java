/*
 * Turns a date picked in a DatePickerDialog into a year-month-day string and hands it to the
 * callback given at construction.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1<? super String, Unit> onDateSelected;

    public DatePickerListener(Function1<? super String, Unit> callback) {
        this.onDateSelected = callback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Function1<? super String, Unit> callback = this.onDateSelected;
        Intrinsics.checkNotNullParameter(callback, "$onDateSelected");
        // Parts are not zero-padded, so month index 2 and day 5 produce the tail "-3-5" rather
        // than "-03-05". Any parser of this string must accept one-digit fields.
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append('-');
        // DatePicker months are zero-based
        sb.append(month + 1);
        sb.append('-');
        sb.append(dayOfMonth);
        callback.invoke(sb.toString());
    }
}
