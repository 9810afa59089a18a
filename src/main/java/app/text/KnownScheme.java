package app.text;

import java.security.SecureRandom;

// A random source of the named algorithm (the JDK's SecureRandom); fills what is written to it.
public class KnownScheme extends ByteSink2 {

    private final SecureRandom random;

    public KnownScheme(String algorithm) {
        try {
            random = SecureRandom.getInstance(algorithm);
        } catch (Exception e) {
            throw new DecodeException(e.getMessage());
        }
    }

    @Override
    public void write(byte[] data) {
        random.nextBytes(data);
    }

    public static byte[] randomBytes(int count) {
        return CipherConfig.randomBytes(count);
    }
}
