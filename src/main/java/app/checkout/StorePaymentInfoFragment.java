package app.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.telrario.paradise.R;
import com.zentero.mobile.connect.checkout.dialog.n_2;

import settings.StoreMode;

public abstract class StorePaymentInfoFragment extends n_2 {

    public CheckBox storePaymentInfoCheckbox;

    public final boolean isRegistration() {
        // Both the registration path and the omnitoken path count as the registration flow.
        return "/registration".equals(this.k.f) || "/omnitoken".equals(this.k.f);
    }

    public final boolean shouldStorePaymentInfo() {
        // Outside registration, ALWAYS mode stores the payment info whatever the checkbox says.
        if (!this.isRegistration() && j.storePaymentDetailsMode == StoreMode.ALWAYS)                               return true;

        // The checkbox is looked up in onViewCreated, so this throws if called before the view
        // exists.
        return storePaymentInfoCheckbox.isChecked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        storePaymentInfoCheckbox = view.findViewById(R.id.store_payment_info_checkbox);

        if (isRegistration()) {
            // In the registration flow the button shows the register text.
            this.q.setText(R.string.checkout_layout_text_register);
        } else if (j.storePaymentDetailsMode == StoreMode.PROMPT && n == null) {
            // Show the store option only in prompt mode when n is not set.
            View storePaymentInfoLayout = view.findViewById(R.id.store_payment_info_layout);
            storePaymentInfoLayout.setVisibility(View.VISIBLE);
        }
    }
}
