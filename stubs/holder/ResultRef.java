// Stand-in for the payment SDK's result holder (the SDK is not served here): one value, set by another thread.
package holder;

public final class ResultRef {
    public volatile String value;
}
