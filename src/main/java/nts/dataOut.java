package nts;

import java.util.EventObject;

// Data the component sent.
public class dataOut extends EventObject {

    public byte[] data;

    public dataOut(Object source) {
        super(source);
    }
}
