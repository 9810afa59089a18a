package app.text;

public class StringConstants {
    // Decoded from an encoded literal when the class loads.
    public static final String decodedText = ErrorMessages.decodeXorString("",
            18988, 16, 60);
}
