// Stand-in for the payment SDK's InputLayout (the SDK is not served here): a text field with a helper
// line under it and an optional validator.
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputLayout extends LinearLayout {
    public interface InputValidator {
        boolean isValid(String text);
    }

    private final EditText editText;
    private final TextView helperView;
    private InputValidator validator;

    public InputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        helperView = new TextView(context);
        addView(editText);
        addView(helperView);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setHelperText(CharSequence text) {
        helperView.setText(text);
    }

    public void setInputValidator(InputValidator validator) {
        this.validator = validator;
    }

    /** Whether the text passes the validator (any text does without one). */
    public boolean isValid() {
        return validator == null || validator.isValid(editText.getText().toString());
    }

    /** Puts the cursor after the text. */
    public void moveCursorToEnd() {
        editText.setSelection(editText.length());
    }

    /** Empties the field. */
    public void clearText() {
        editText.setText("");
    }
}
