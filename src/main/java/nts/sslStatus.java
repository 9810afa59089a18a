package nts;

import java.util.EventObject;

// A status line of the TLS session.
public class sslStatus extends EventObject {

    public String status;

    public sslStatus(Object source) {
        super(source);
    }
}
