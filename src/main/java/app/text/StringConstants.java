package app.text;

public class StringConstants {
    // Decoded once when the class is loaded
    public static final String label3 = StringDecoder.decode("",
            18959, 15, 58);
}
