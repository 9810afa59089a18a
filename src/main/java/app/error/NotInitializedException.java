package app.error;

// The service was used before it was initialized.
public class NotInitializedException extends RuntimeException {

    /**
     * The message carries the only detail, and no cause is attached.
     */
    public NotInitializedException(String message) {
        super(message);
    }
}
