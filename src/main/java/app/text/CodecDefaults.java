package app.text;

// Sets up a record cipher with its key.
public class CodecDefaults {

    public static void initCipher(CipherConfig config, byte[] key) {
        // setKey copies the key, so the caller may reuse or wipe its array.
        config.setKey(key);
    }
}
