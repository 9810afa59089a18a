package app.text;

// The SHA-2 digests on 32-bit words (SHA-224/256), of digestLength bits; the JDK does the hashing.
public class IntDigest extends CodecSession {

    public int[] state = new int[8];
    public int digestLength;

    @Override
    public void reset() {
        if (engine == null) {
            // The engine is picked late, from digestLength: 224 selects SHA-224.
            select("SHA-" + digestLength);
        }
        engine.reset();
    }

    /**
     * The state and the engine are cloned, so both go on apart. The engine must already be set.
     */
    public void copyTo(IntDigest other) {
        other.state = state.clone();
        other.digestLength = digestLength;
        try {
            other.engine = (java.security.MessageDigest) engine.clone();
        } catch (CloneNotSupportedException e) {
            throw new CryptoException(e, 0, CryptoException.textOf(e));
        }
    }
}
