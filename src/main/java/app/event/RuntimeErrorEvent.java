/*
 * Carries an error code and message as plain strings.
 */
package app.event;

// A runtime error met while running the challenge flow.
public class RuntimeErrorEvent {

    public final String errorCode;
    public final String errorMessage;

    public RuntimeErrorEvent(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * A ChallengeException's numeric code becomes the code text, and other exceptions get an empty
     * one. The message may be null.
     */
    public RuntimeErrorEvent(Exception e) {
        this(e instanceof app.text.ChallengeException ? String.valueOf(((app.text.ChallengeException) e).code) : "", e.getMessage());
    }
}
