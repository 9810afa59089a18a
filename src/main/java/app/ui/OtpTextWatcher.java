/*
 * Moves keyboard focus forward along a row of one-character input fields. Each watcher holds its
 * own position in a shared list. When its field holds exactly one character, it asks the next
 * field in that list for focus.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

public final class OtpTextWatcher implements TextWatcher {

    public final int index;
    public final List<EditText> digitFields;

    public OtpTextWatcher(int index, List<? extends EditText> digitFields) {
        this.index = index;
        this.digitFields = (List<EditText>) digitFields;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // move focus to the next digit once this one is filled
        if (editable != null && editable.length() == 1) {
            // Position 5 has no successor, so focus stays on the sixth field. For index 2, a typed
            // character moves focus to the field at index 3.
            if (index < 5) {
                digitFields.get(index + 1).requestFocus();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
