package app.text;

import app.event.ProtocolErrorEvent;
import app.event.RuntimeErrorEvent;
import app.log.ChallengeStatusReceiver;

// Hands the outcome of a challenge on to the app's receiver, if it gave one.
public class ChallengeCallback {

    public ChallengeStatusReceiver receiver;

    /**
     * receiver may be null.
     */
    public ChallengeCallback(ChallengeStatusReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * With no receiver, each of these methods does nothing, so callers need not check for null
     * first.
     */
    public void runtimeError(RuntimeErrorEvent event) {
        if (receiver != null) {
            receiver.runtimeError(event);
        }
    }

    public void protocolError(ProtocolErrorEvent event) {
        if (receiver != null) {
            receiver.protocolError(event);
        }
    }

    public void timedout() {
        if (receiver != null) {
            receiver.timedout();
        }
    }
}
