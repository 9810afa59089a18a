package app.text;

public class StringConstants {

    public static final String decodedText2 = ErrorMessages.decodeXorString("", 19177, 13, 104);
}
