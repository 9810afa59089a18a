/*
 * An unchecked error that carries a numeric code, with static helpers that take a code and text
 * from any Throwable. Only a CryptoException has a code; any other throwable, and null, reports
 * -1.
 */
package app.text;

import java.io.PrintWriter;
import java.io.StringWriter;

// The component's unchecked error: a numeric code and a message, optionally wrapping a cause.
public class CryptoException extends RuntimeException {

    public int code;

    public CryptoException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public CryptoException(int code, String message) {
        this(null, code, message);
    }

    public CryptoException(Throwable cause, String message) {
        // The code comes from the cause, and is -1 when the cause is not a CryptoException.
        this(cause, codeOf(cause), message);
    }

    public static int codeOf(Throwable e) {
        return e instanceof CryptoException ? ((CryptoException) e).code : -1;
    }

    public static String messageOf(Throwable e) {
        // A null message becomes the text "null" through String.valueOf.
        return e == null ? "" : String.valueOf(e.getMessage());
    }

    public static String textOf(Throwable e) {
        return e == null ? "" : e.toString();
    }

    public static String describe(Throwable e) {
        // A coded error shows only its message; any other error shows toString, which adds its
        // class name.
        return codeOf(e) == -1 ? textOf(e) : messageOf(e);
    }

    public static String traceOf(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
