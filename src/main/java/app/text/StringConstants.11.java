package app.text;

public class StringConstants {

    public static final String decodedText = ErrorMessages.decodeXorString("", 19156, 21, 49);

}
