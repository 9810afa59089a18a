package app.text;

public class StringConstants
{
    // Decoded once when the class is loaded
    public final static String label = ErrorMessages.decodeXorString("", 19004, 22, 93);
}
