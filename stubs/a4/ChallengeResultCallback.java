// Stand-in for the payment SDK's 3-D Secure page callback (the SDK is not served here): null when the page
// finished, else the error.
package a4;

import errors.PaymentError;

public interface ChallengeResultCallback {
    void onResult(PaymentError error);
}
