/*
 * Payment info screen that collects a date of birth through a validated input layout and turns it
 * into DateOfBirthParameters for the checkout. onCreateView inflates the layout, onViewCreated
 * binds and configures the input, and getPaymentParams is asked later for the request parameters.
 * getPaymentParams returns null whenever the input cannot supply them.
 */
package app.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.telrario.paradise.R;
import com.zentero.mobile.connect.checkout.dialog.DateOfBirthInputLayout;
import com.zentero.mobile.connect.checkout.dialog.PaymentInfoFragment;
import com.zentero.mobile.connect.checkout.dialog.DateOfBirthValidator;

import params.DateOfBirthParameters;
import payments.PaymentRequestParams;

public class DateOfBirthFragment extends PaymentInfoFragment {

    public DateOfBirthInputLayout dateOfBirthLayout;

    /**
     * Returns null when the field is invalid, when it has no date, or when the
     * DateOfBirthParameters constructor throws. The exception is swallowed rather than propagated,
     * so callers must read null as "no request can be built yet".
     */
    @Override
    public final PaymentRequestParams getPaymentParams() {
        PaymentRequestParams paymentParams;

        if (this.dateOfBirthLayout.isValid() && this.dateOfBirthLayout.getDateOfBirth() != null) {
            try {
                paymentParams = new DateOfBirthParameters(checkoutSettings.checkoutId, this.dateOfBirthLayout.getDateOfBirth());
            } catch (Exception ignored) {
                paymentParams = null;
            }

        } else {
            paymentParams = null;
        }

        return paymentParams;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.dateOfBirthLayout = view.findViewById(R.id.date_of_birth_input_layout);
        this.dateOfBirthLayout.setHint(getString(R.string.checkout_layout_hint_date_of_birth));
        // The hint text is reused as the content description, so screen readers announce what the
        // field is for.
        this.dateOfBirthLayout.getEditText().setContentDescription(getString(R.string.checkout_layout_hint_date_of_birth));
        this.dateOfBirthLayout.setHelperText(getString(R.string.checkout_helper_birth_date));
        this.dateOfBirthLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        // This validator drives isValid, which getPaymentParams checks before it reads the date.
        this.dateOfBirthLayout.setInputValidator(new DateOfBirthValidator());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.opp_fragment_ratepay_payment_info, container, false);
    }
}
