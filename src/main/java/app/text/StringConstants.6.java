package app.text;

public class StringConstants {
    // Decoded once when the class is initialized.
    public static final String decodedText4 = ErrorMessages.decodeXorString("",
            19049, 23, 123);
}
