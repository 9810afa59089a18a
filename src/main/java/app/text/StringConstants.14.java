package app.text;

public class StringConstants {
    public static final String decodedText5 = ErrorMessages.decodeXorString("",
            0x4b06, 0x19, 0x33);
}
