// Stand-in for the payment SDK's result callback (the SDK is not served here).
package callback;

public interface ResultCallback {
    void onResult(Object result);
}
