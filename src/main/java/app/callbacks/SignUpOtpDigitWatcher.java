/*
 * Text watcher for one of six OTP inputs that moves focus to the next input once its own field
 * holds exactly one character.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

public final class SignUpOtpDigitWatcher implements TextWatcher {
    public final int index;
    public final List<EditText> fields;

    public SignUpOtpDigitWatcher(int i, List<? extends EditText> list) {
        this.index = i;
        this.fields = (List<EditText>) list;
    }

    // Moves focus to the next OTP field once a digit has been entered
    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable != null && editable.length() == 1) {
            int i = this.index;
            // Index 5 is the last field, so focus stays there. For example, index 2 holding one
            // character moves focus to fields.get(3), while deleting or pasting two characters
            // leaves focus where it is.
            if (i < 5) {
                this.fields.get(i + 1).requestFocus();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
