/*
 * Event carrying a numeric code plus optional message and detail text.
 */
package app.text;

import java.util.EventObject;

public class StatusEvent extends EventObject {
    public int code = 0;
    public String message = null;
    public String detail = null;

    public StatusEvent(Object source) {
        super(source);
    }
}
