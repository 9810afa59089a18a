/*
 * Formats card expiry input as month, separator, year, and keeps the parsed month and year in
 * fields. format removes the first separator, re-inserts it after the second character, and then
 * parses. refresh only parses.
 */
package app.checkout;

import android.text.Editable;

import java.util.Calendar;

public final class ExpiryDateFormatter extends TextFormatter {
    public final String separator;
    public String month;
    public String year;

    public ExpiryDateFormatter(Character ch) {
        separator = String.valueOf(ch);
        month = "";
        year = "";
    }

    @Override
    public final Editable format(Editable s) {

        final int length = s.length();
        for (int i = 0; i < length; i++) {
            if (s.charAt(i) == this.separator.charAt(0)) {
                editing = true;
                s.replace(i, i + 1, "");
                break;
            }
        }

        // Text shorter than two characters is returned as is, without parsing.
        if (s.length() < 2) {
            return s;
        }

        // Exactly two characters get the separator appended, so '12' becomes '12/'. Longer text
        // gets it at index 2, so '1225' becomes '12/25'.
        if (s.length() == 2) {
            editing = true;
            s.append(separator);
        } else {
            editing = true;
            s.insert(2, separator);
        }

        parseParts(s.toString());

        return s;
    }

    public final void parseParts(String s) {
        // A part the text no longer holds is cleared, so no deleted month or year is kept.
        month = "";
        year = "";
        if (!s.contains(separator)) {
            return;
        }

        String[] parts = s.split(separator);

        if (parts.length > 0) {
            month = parts[0];
        }

        if (parts.length > 1) {
            String yearStr = parts[1];

            // The current year divided by 100 is prefixed, so '25' becomes '2025' in the 2000s.
            // '12/' splits into one part, which leaves the year empty.
            if (yearStr.length() == 2) {
                int year = Calendar.getInstance().get(Calendar.YEAR);
                yearStr = year / 100 + yearStr;
            }

            year = yearStr;
        }
    }

    @Override
    public final void refresh(Editable s) {
        parseParts(s.toString());
    }

}
