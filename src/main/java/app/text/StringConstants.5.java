package app.text;

public class StringConstants {
    public static final String LABEL = ErrorMessages.decrypt("",
            19026, 23, 62);
}
