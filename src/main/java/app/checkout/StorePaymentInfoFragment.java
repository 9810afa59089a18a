/*
 * Base for payment info screens that can save payment details. It detects the registration flow
 * from the endpoint path and relabels the pay button there. It shows the store option only in
 * prompt mode when no token is set.
 */
package app.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.telrario.paradise.R;
import com.zentero.mobile.connect.checkout.dialog.PaymentInfoFragment;

import settings.StoreMode;

public abstract class StorePaymentInfoFragment extends PaymentInfoFragment {

    public CheckBox storePaymentInfoCheckbox;

    public final boolean isRegistration() {
        return "/registration".equals(this.endpoint.path) || "/omnitoken".equals(this.endpoint.path);
    }

    /**
     * Outside registration, ALWAYS mode stores the details whatever the checkbox says. In every
     * other case the checkbox decides, so this may only be called after onViewCreated has bound
     * the checkbox.
     */
    public final boolean shouldStorePaymentInfo() {
        if (!this.isRegistration() && checkoutSettings.storePaymentDetailsMode == StoreMode.ALWAYS)                               return true;

        return storePaymentInfoCheckbox.isChecked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        storePaymentInfoCheckbox = view.findViewById(R.id.store_payment_info_checkbox);

        // The registration check comes first, so in that flow the store layout keeps its XML
        // visibility even in prompt mode.
        if (isRegistration()) {
            // In the registration flow the button shows the register text.
            this.paymentButton.setText(R.string.checkout_layout_text_register);
        } else if (checkoutSettings.storePaymentDetailsMode == StoreMode.PROMPT && token == null) {
            // Show the store option only in prompt mode when token is not set.
            View storePaymentInfoLayout = view.findViewById(R.id.store_payment_info_layout);
            storePaymentInfoLayout.setVisibility(View.VISIBLE);
        }
    }
}
