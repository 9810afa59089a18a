package app.text;

// The error message of a protocol error: transaction id, code, description and detail.
public class ProtocolErrorInfo {

    public final String transactionId;
    public final String errorCode;
    public final String errorDescription;
    public final String errorDetail;

    /**
     * The strings are stored as given. None is checked, so any may be null.
     */
    public ProtocolErrorInfo(String transactionId, String errorCode, String errorDescription, String errorDetail) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
    }
}
