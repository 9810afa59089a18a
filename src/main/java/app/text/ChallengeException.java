package app.text;

// A failure of the SDK core, with the code of the error beneath it.
public class ChallengeException extends RuntimeException {

    public int code;

    public ChallengeException(EngineException cause) {
        super(cause.getMessage(), cause);
        // The code is copied so callers can read it without unwrapping the cause.
        this.code = cause.code;
    }
}
