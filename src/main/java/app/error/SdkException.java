package app.error;

// Invalid use of the SDK (missing parameter, context...).
public class SdkException extends RuntimeException {

    /**
     * The message describes the invalid use, and no cause is attached.
     */
    public SdkException(String message) {
        super(message);
    }
}
