package nts;

import java.util.EventObject;

// A log line of the component: code and message.
public class LogEvent extends EventObject {

    /**
     * Neither field is set by the constructor; whoever fires the event fills them in after
     * building it.
     */
    public int code;
    public String message;

    public LogEvent(Object source) {
        super(source);
    }
}
