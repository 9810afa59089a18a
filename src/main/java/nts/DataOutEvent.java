package nts;

import java.util.EventObject;

// Data the component sent.
public class DataOutEvent extends EventObject {

    public byte[] data;

    /**
     * EventObject throws IllegalArgumentException when source is null.
     */
    public DataOutEvent(Object source) {
        super(source);
    }
}
