// Stand-in for the payment SDK's date-of-birth validator (the SDK is not served here): a real dd.MM.yyyy
// date that is not in the future.
package com.zentero.mobile.connect.checkout.dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateOfBirthValidator implements InputLayout.InputValidator {
    @Override
    public boolean isValid(String text) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        format.setLenient(false);
        try {
            return text.length() == 10 && !format.parse(text).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
