package app.text;

public class StringConstants {
    public static final String decodedText3 = ErrorMessages.decodeXorString("",
            19090, 28, 46);
}
