package app.text;

// Checked failure of a name lookup or decode step.
public class DecodeException extends RuntimeException {

    /**
     * Unchecked, since it extends RuntimeException; callers need not declare it.
     */
    public DecodeException(String message) {
        super(message);
    }
}
