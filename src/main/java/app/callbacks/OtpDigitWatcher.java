/*
 * Moves focus along a row of OTP digit boxes: once the box at index holds exactly one character,
 * the next box in the list takes focus.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

public final class OtpDigitWatcher implements TextWatcher {
    public final int index;
    public final List<EditText> editTexts;
    public OtpDigitWatcher(int index, List<? extends EditText> editTexts) {
        this.index = index;
        this.editTexts = (List<EditText>) editTexts;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // No action needed
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // No action needed
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Index below 5 keeps the sixth box from moving on. Clearing a box, or a box holding two
        // characters, leaves focus where it is.
        if (s != null &&
                s.length() == 1 && index < 5) {

            // Move focus to the next EditText
            editTexts.get(index + 1).requestFocus();
        }
    }

}
