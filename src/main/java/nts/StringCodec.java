package nts;

// Decodes a text with a key. The encoded texts are not part of this build, so it decodes nothing.
public class StringCodec {

    /**
     * This shared instance is what callers pass as decode's first argument.
     */
    public static final StringCodec codec = new StringCodec();

    public static String decode(StringCodec codec, int flags, String text, String key) {
        return "";
    }
}
