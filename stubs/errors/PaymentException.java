// Stand-in for the payment SDK's PaymentException (the SDK is not served here): carries a PaymentError.
package errors;

public final class PaymentException extends Exception {
    public final PaymentError error;

    public PaymentException(PaymentError error) {
        super(error.errorMessage);
        this.error = error;
    }
}
