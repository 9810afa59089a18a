/*
 * A date-of-birth text field. The constructor attaches a DateFormatter watcher, caps the text
 * length with an integer resource and sets a date input type without suggestions. getDateOfBirth
 * parses the watcher's formatted text as dd.MM.yyyy and returns null when that text is null or
 * cannot be parsed.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.telrario.paradise.R;

import app.checkout.DateFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateOfBirthInputLayout extends InputLayout {

    public DateFormatter dateTextWatcher = new DateFormatter();

    public DateOfBirthInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getEditText().addTextChangedListener(dateTextWatcher);
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.dateOfBirthMaxLength));
        // setFilters replaces any filters already on the edit text, so only this length cap
        // remains.
        getEditText().setFilters(new InputFilter[]{lengthFilter});
        getEditText().setInputType(
                InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public Date getDateOfBirth() {
        Date date = null;
        String dateStr = dateTextWatcher.formatted;
        if (dateStr != null) {
            DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            // With lenient parsing off, 31.02.2000 throws ParseException and yields null instead
            // of rolling over into March.
            formatter.setLenient(false);
            try {
                date = formatter.parse(dateStr);
            } catch (ParseException e) {
                logging.ErrorLogger.log(e);
            }
        }
        return date;
    }

}
