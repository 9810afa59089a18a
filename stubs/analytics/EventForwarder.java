// Stand-in for Crashlytics' analytics event forwarding (library internal): events go to its receiver.
package analytics;

import android.os.Bundle;

public final class EventForwarder {
    public final Receiver receiver;

    public EventForwarder(Receiver receiver) {
        this.receiver = receiver;
    }

    public interface Receiver {
        void receive(Bundle event);
    }
}
