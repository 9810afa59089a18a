// Stand-in for the payment SDK's transaction result (the SDK is not served here): the transaction, its
// error if it failed, and whether an observer has acted on it.
package app.checkout;

import com.zentero.mobile.connect.provider.Transaction;

import errors.PaymentError;

public final class TransactionResult {
    public boolean handled;
    public final Transaction transaction;
    public final PaymentError error;

    public TransactionResult(Transaction transaction, PaymentError error) {
        this.transaction = transaction;
        this.error = error;
    }
}
