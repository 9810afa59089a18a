/*
 * Forwards every observed PaymentError to the CheckoutHost error callback with no transaction, so
 * the host must accept a null transaction there.
 */
package app.checkout;

import androidx.lifecycle.Observer;

import errors.PaymentError;

public final class PaymentResultObserver implements Observer {
    public final CheckoutHost owner;

    public PaymentResultObserver(CheckoutHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        owner.onPaymentError(null, (PaymentError) value);
    }
}
