package nts;

import java.util.EventObject;

// A status line of the TLS session.
public class SslStatusEvent extends EventObject {

    /**
     * This is filled in after construction and stays null until then.
     */
    public String status;

    public SslStatusEvent(Object source) {
        super(source);
    }
}
