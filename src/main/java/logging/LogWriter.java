package logging;

import app.log.LogTarget;

// A log target that takes each message with its detail.
public interface LogWriter extends LogTarget {

    /**
     * Takes the message and its detail as separate strings.
     */
    void log(String message, String data);
}
