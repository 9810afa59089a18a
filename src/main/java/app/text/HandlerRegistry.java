package app.text;

import java.util.HashSet;
import java.util.Set;

// The algorithm factory: random sources, key pairs, MACs, ciphers and digests by name. The names it
// knows are in its sets; subclasses make the objects.
public abstract class HandlerRegistry {

    public static final String CODEC_NAME = "";
    public final Set<String> firstStrings = new HashSet<>();
    public final Set<String> fourthStrings = new HashSet<>();
    public final Set<String> fifthStrings = new HashSet<>();
    public final Set<String> keywords = new HashSet<>();

    public abstract RandomSource getRandomSource(String name) throws DecodeException;

    public abstract BlockHeader resolveName(String name);

    public abstract MacEngine resolve(String name);

    public abstract CipherConfig parseCodec(String name) throws DecodeException;

    public abstract String getName();

    public abstract CodecEntry findEntry(String name);

    public CodecEntry resolveEntry(String name) {
        // A new entry on every call; nothing is cached.
        return new CodecEntry(name);
    }

    // A digest by name, from the JDK.
    public CodecSession createDigest(String name) {
        return new CodecSession(name);
    }

    // The key pair kind of the named algorithm.
    public BlockHeader keyPairGenerator(String name) {
        return resolveName(name);
    }

    /**
     * Throws any Throwable, checked ones too, without declaring it; the unchecked cast is erased
     * at run time. It never returns, so callers write throw rethrow$(e).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
