// Stand-in for the payment SDK's lookup result (the SDK is not served here): a code and a text in two parts.
package result;

public final class CheckoutResult {
    public final int code;
    public final String prefix;
    public final String suffix;

    public CheckoutResult(int code, String prefix, String suffix) {
        this.code = code;
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
