package app.text;

public class StringConstants {
    public static final String text = ErrorMessages.decodeXorString("",
            19190, 16, 78);
}
