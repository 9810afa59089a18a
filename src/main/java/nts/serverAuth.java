package nts;

import java.util.EventObject;

// The server's certificate, offered for acceptance.
public class serverAuth extends EventObject {

    public byte[] data;
    public String name;
    public String type;
    public String host;
    public boolean accepted;

    public serverAuth(Object source) {
        super(source);
    }
}
