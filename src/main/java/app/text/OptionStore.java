package app.text;

// Global options of the runtime: strict (FIPS-like) mode refusing weak algorithms, the cipher suite
// names to offer and whether only strong keys are allowed.
public class OptionStore {

    /**
     * Mutable statics shared by the whole process. All start off, with no cipher names.
     */
    public static boolean securityEnabled = false;
    public static boolean isEnabled = false;
    public static boolean strongKeys = false;
    public static String cipherNames = "";
    public static final byte[] EMPTY_BYTES = new byte[0];
}
