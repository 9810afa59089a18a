package app.text;

import nts.ErrorMessages;

import java.util.Hashtable;

public class StringConstants {
    // Decoded once when the class is loaded
    public static final String label3 = ErrorMessages.decodeXorString("",
            18959, 15, 58);

    public static final String DECODED_LABEL = ErrorMessages.decodeXorString("", 18974, 14, 76);

    // Decoded from an encoded literal when the class loads.
    public static final String decodedText = ErrorMessages.decodeXorString("",
            18988, 16, 60);

    // Decoded once when the class is loaded
    public final static String label = ErrorMessages.decodeXorString("", 19004, 22, 93);

    public static final String LABEL = ErrorMessages.decodeXorString("",
            19026, 23, 62);

    // Decoded once when the class is initialized.
    public static final String decodedText4 = ErrorMessages.decodeXorString("",
            19049, 23, 123);

    public static final String DECODED_LABEL7 = ErrorMessages.decodeXorString("",
            19072, 18, 94);

    public static final String decodedText3 = ErrorMessages.decodeXorString("",
            19090, 28, 46);

    public static final String TEXT = ErrorMessages.decodeXorString("",
            19118, 18, 63);

    public static final String MESSAGE = ErrorMessages.decodeXorString("", 0x4AC0, 20, 0x36);

    public static final String decodedText11 = ErrorMessages.decodeXorString("", 19156, 21, 49);

    public static final String decodedText2 = ErrorMessages.decodeXorString("", 19177, 13, 104);

    public static final String text = ErrorMessages.decodeXorString("",
            19190, 16, 78);

    public static final String decodedText5 = ErrorMessages.decodeXorString("",
            0x4b06, 0x19, 0x33);

    public static final String textConstant = ErrorMessages.decodeXorString("", 0x4b1f, 24, 0x78);

    public Node handler = null;

    public Provider provider = null;

    public Hashtable entries = new Hashtable();
}
