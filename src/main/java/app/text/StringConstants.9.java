package app.text;

public class StringConstants {

    public static final String TEXT = ErrorMessages.decodeXorString("",
            19118, 18, 63);
}
