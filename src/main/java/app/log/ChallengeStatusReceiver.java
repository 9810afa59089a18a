package app.log;

import app.event.CompletionEvent;
import app.event.ProtocolErrorEvent;
import app.event.RuntimeErrorEvent;

/**
 * The callback methods for challenge flow status.
 */
public interface ChallengeStatusReceiver {

    /**
     * Notifies the app that the transaction is complete.
     *
     * @param completionEvent The flow result information.
     */
    void completed(CompletionEvent completionEvent);

    /**
     * Notifies the app that the user cancelled the transaction.
     */
    void cancelled();

    /**
     * Notifies the app that a protocol error is encountered.
     *
     * @param protocolErrorEvent The protocol error information.
     */
    void protocolError(ProtocolErrorEvent protocolErrorEvent);

    /**
     * Notifies the app that a runtime error is encountered.
     *
     * @param runtimeErrorEvent The runtime error information.
     */
    void runtimeError(RuntimeErrorEvent runtimeErrorEvent);

    /**
     * Notifies the app that a time-out has occurred.
     */
    void timedout();
}
