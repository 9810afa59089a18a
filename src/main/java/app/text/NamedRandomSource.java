package app.text;

import java.security.SecureRandom;

// A random source of the named algorithm (the JDK's SecureRandom); fills what is written to it.
public class NamedRandomSource extends RandomSource {

    private final SecureRandom random;

    /**
     * Any failure to get the algorithm is rethrown as a DecodeException with only the original
     * message.
     */
    public NamedRandomSource(String algorithm) {
        try {
            random = SecureRandom.getInstance(algorithm);
        } catch (Exception e) {
            throw new DecodeException(e.getMessage());
        }
    }

    @Override
    public void write(byte[] data) {
        // Overwrites the whole array in place.
        random.nextBytes(data);
    }

    public static byte[] randomBytes(int count) {
        return CipherConfig.randomBytes(count);
    }
}
