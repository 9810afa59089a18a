package app.text;

// A failure of the component, carrying the code of the error beneath it.
public class EngineException extends RuntimeException {

    public int code;

    /**
     * Takes the message and the code of cause; cause must not be null.
     */
    public EngineException(CryptoException cause) {
        super(cause.getMessage(), cause);
        this.code = cause.code;
    }
}
