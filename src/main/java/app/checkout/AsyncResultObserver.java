/*
 * Routes each TransactionResult it observes to the CheckoutHost exactly once: success,
 * cancellation, a flagged-brand error or an ordinary error. The handled flag on the result turns a
 * second delivery of the same object into a no-op.
 */
package app.checkout;

import androidx.lifecycle.Observer;

import com.zentero.mobile.connect.provider.Transaction;

import config.CheckoutFlags;
import errors.ErrorCode;
import errors.PaymentError;

public final class AsyncResultObserver implements Observer {
    public final CheckoutHost owner;

    public AsyncResultObserver(CheckoutHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        CheckoutHost host = this.owner;
        TransactionResult result = (TransactionResult) value;
        // The flag is set before dispatch, so the result stays consumed even when a host callback
        // throws. That exception is passed to onTransactionException instead.
        if (!result.handled) {
            result.handled = true;
            Transaction transaction = result.transaction;
            PaymentError error = result.error;
            try {
                if (error == null) {
                    host.onTransactionCompleted(transaction);
                } else if (error.code == ErrorCode.ERROR_CODE_THREEDS2_CANCELED) {
                    host.onCanceled();
                } else {
                    // The flagged path needs both the brand matched by CheckoutFlags.isFlagged and
                    // the global enabled switch. If either is missing, the ordinary error callback
                    // runs.
                    if (CheckoutFlags.isFlagged(transaction.paymentParams.paymentBrand) && CheckoutFlags.enabled) {
                        host.onFlaggedPaymentError(transaction, error);
                    } else {
                        host.onPaymentError(transaction, error);
                    }
                }
            } catch (Exception e) {
                host.onTransactionException(transaction, e);
            }
        }
    }

}
