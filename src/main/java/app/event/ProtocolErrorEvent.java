package app.event;

import app.text.ProtocolErrorInfo;

// A protocol error reported by the ACS, with the transaction it belongs to.
public class ProtocolErrorEvent {

    public final String sdkTransactionId;
    public final ProtocolErrorInfo errorMessage;

    /**
     * Both values are stored as given, and neither is checked for null.
     */
    public ProtocolErrorEvent(String sdkTransactionId, ProtocolErrorInfo errorMessage) {
        this.sdkTransactionId = sdkTransactionId;
        this.errorMessage = errorMessage;
    }
}
