package app.checkout;

import android.view.View;

import com.zentero.mobile.connect.checkout.dialog.OptionalInputFragment;

public final class PaymentMethodCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final OptionalInputFragment fragment;

    public PaymentMethodCheckListener(OptionalInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {

        if (fragment.optionSwitch.isChecked()) {
            // Show the optional input only while optionSwitch is checked.
            fragment.optionalInput.clearText();
            fragment.optionalInput.setVisibility(View.VISIBLE);
        } else {
            // GONE takes optionalInput out of the layout while optionSwitch is unchecked.
            fragment.optionalInput.setVisibility(View.GONE);
        }
    }
}
