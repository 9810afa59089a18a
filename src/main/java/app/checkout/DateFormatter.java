/*
 * Masks digit input as ##.##.####. It first strips every dot, then re-inserts dots where the mask
 * has them, and keeps the result in formatted.
 */
package app.checkout;

import android.text.Editable;

public final class DateFormatter extends TextFormatter {
    public String formatted;

    @Override
    public final Editable format(Editable s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == "##.##.####".charAt(2)) {
                editing = true;
                s.replace(i, i + 1, "");
            }

        }

        for (int i = 0; i < s.length(); i++) {
            // The mask character after position i decides each insert, so '12345678' gets dots at
            // indexes 2 and 5 and becomes '12.34.5678'.
            char maskChar = i + 1 < "##.##.####".length() ? "##.##.####".charAt(i + 1) : '#';
            if (maskChar != '#' && maskChar != s.charAt(i)) {
                editing = true;
                s.insert(i + 1, String.valueOf(maskChar));
                i = i + 1;
            }
        }

        formatted = s.toString();

        return s;
    }

    @Override
    public final void refresh(Editable s) {
    }
}
