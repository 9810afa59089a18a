package app.event;

// The result of a finished challenge flow: the SDK transaction id and the transaction status.
public class CompletionEvent {

    public final String sdkTransactionId;
    public final String transactionStatus;

    /**
     * Both values are stored as given, and neither is checked for null.
     */
    public CompletionEvent(String sdkTransactionId, String transactionStatus) {
        this.sdkTransactionId = sdkTransactionId;
        this.transactionStatus = transactionStatus;
    }
}
