package app.text;

public class StringConstants {

    public static final String DECODED_LABEL = ErrorMessages.decodeXorString("",
            19072, 18, 94);

}
