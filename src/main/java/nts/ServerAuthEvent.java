/*
 * Holds a server certificate's bytes, name, type and host, and accepted starts false until a
 * handler sets it.
 */
package nts;

import java.util.EventObject;

// The server's certificate, offered for acceptance.
public class ServerAuthEvent extends EventObject {

    public byte[] data;
    public String name;
    public String type;
    public String host;
    public boolean accepted;

    public ServerAuthEvent(Object source) {
        super(source);
    }
}
