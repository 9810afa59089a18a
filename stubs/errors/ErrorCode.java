// Stand-in for the payment SDK's error codes (the SDK is not served here): the codes the app's pieces name.
package errors;

public enum ErrorCode {
    ERROR_CODE_GOOGLEPAY,
    ERROR_CODE_PAYMENT_PARAMS_TOKEN_INVALID,
    ERROR_CODE_THREEDS2_CANCELED,
    ERROR_CODE_THREEDS2_FAILED,
    ERROR_CODE_TRANSACTION_ABORTED
}
