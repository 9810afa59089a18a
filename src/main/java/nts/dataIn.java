package nts;

import java.util.EventObject;

// Data the component received.
public class dataIn extends EventObject {

    public byte[] data;

    public dataIn(Object source) {
        super(source);
    }
}
