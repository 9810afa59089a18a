package nts;

import java.util.EventObject;

// Data the component received.
public class DataInEvent extends EventObject {

    /**
     * Null until the sender fills it in.
     */
    public byte[] data;

    public DataInEvent(Object source) {
        super(source);
    }
}
