package app.text;

public class StringConstants {
    public static final String MESSAGE = ErrorMessages.decodeXorString("", 0x4AC0, 20, 0x36);
}
