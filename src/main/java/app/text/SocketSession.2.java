package app.text;

public class SocketSession extends ConfigStore {

    static {
        // Decoded for its side effect only; the result is not kept.
        ErrorMessages.decodeXorString("", 7, 3, 113);
    }

    public static final String LABEL = ErrorMessages.decodeXorString("", 10, 3, 82);

    public static final String LABELS[] = new String[]{
        ErrorMessages.decodeXorString("", 13, 5, 4),
        ErrorMessages.decodeXorString("", 18, 7, 32),
        ErrorMessages.decodeXorString("", 25, 7, 114),
        ErrorMessages.decodeXorString("", 32, 5, 23),
        ErrorMessages.decodeXorString("", 37, 10, 120), ""
    };

    public static final int CODES[] = new int[] {
    };
}
