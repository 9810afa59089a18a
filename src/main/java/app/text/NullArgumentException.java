package app.text;

// A required argument was null.
public class NullArgumentException extends IllegalArgumentException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public NullArgumentException(String message) {
        super(message);
    }
}
