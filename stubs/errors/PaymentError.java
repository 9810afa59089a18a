// Stand-in for the payment SDK's PaymentError (the SDK is not served here): an error code and its message.
package errors;

import java.io.Serializable;

public final class PaymentError implements Serializable {
    public final ErrorCode code;
    public final String errorMessage;

    public PaymentError(ErrorCode code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    /** The error a failed 3-D Secure 2 step reports. */
    public static PaymentError threeDS2Error(String message) {
        return new PaymentError(ErrorCode.ERROR_CODE_THREEDS2_FAILED, message);
    }
}
