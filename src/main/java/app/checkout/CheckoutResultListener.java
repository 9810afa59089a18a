/*
 * Forwards two kinds of results to a CardPaymentInfoFragment: lookup results that arrive as
 * ResultCallback calls, and billing addresses that arrive as fragment results.
 */
package app.checkout;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import callback.ResultCallback;
import params.BillingAddress;
import result.CheckoutResult;

public final class CheckoutResultListener implements ResultCallback, FragmentResultListener {
    public final com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment dialog;

    @Override
    public final void onResult(Object result) {
        com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment dialog = this.dialog;
        CheckoutResult checkoutResult = (CheckoutResult) result;
        // A null result is ignored. Otherwise the text is the prefix followed by the suffix, so
        // 'ab' and 'cd' give 'abcd', or null when either part is missing.
        if (checkoutResult != null) {
            String text = null;
            String prefix = checkoutResult.prefix;
            if (prefix != null) {
                String suffix = checkoutResult.suffix;
                if (suffix != null) {
                    text = prefix + suffix;
                }
            }
            dialog.onLookupResult(checkoutResult.code, text);
        }
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment dialog = this.dialog;
        // The key is not checked, so any result delivered here is read as a billing address. The
        // field is set before the change handler runs, so that handler sees the new value.
        BillingAddress billingAddress = (BillingAddress) bundle.getParcelable("BILLING_ADDRESS_KEY");
        dialog.billingAddress = billingAddress;
        dialog.onBillingAddressChanged();
    }

    public CheckoutResultListener(com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment dialog) {
        this.dialog = dialog;
    }
}
