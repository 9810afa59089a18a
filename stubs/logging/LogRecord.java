// Stand-in for the payment SDK's log record (the SDK is not served here): one log line of a checkout.
package logging;

public final class LogRecord {
    public final String checkoutId;
    public final String message;

    public LogRecord(String checkoutId, String message) {
        this.checkoutId = checkoutId;
        this.message = message;
    }
}
