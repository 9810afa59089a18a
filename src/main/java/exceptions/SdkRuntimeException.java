package exceptions;

// An unexpected failure inside the SDK.
public class SdkRuntimeException extends RuntimeException {

    public SdkRuntimeException(String message) {
        super(message);
    }

    /**
     * The message becomes the cause's toString().
     */
    public SdkRuntimeException(Throwable cause) {
        super(cause);
    }
}
