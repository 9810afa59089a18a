package app.text;

/**
 * String constants decoded when the class is loaded.
 */
public class StringConstants {

    public static final String DECODED_LABEL = ErrorMessages.decodeXorString("", 18974, 14, 76);

}
