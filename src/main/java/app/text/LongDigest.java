package app.text;

// The SHA-2 digests on 64-bit words (SHA-384/512), of digestLength bits; the JDK does the hashing.
public class LongDigest extends CodecSession {

    public long[] state = new long[8];
    public int digestLength;

    @Override
    public void reset() {
        if (engine == null) {
            // The engine is picked late, from digestLength: 512 selects SHA-512.
            select("SHA-" + digestLength);
        }
        engine.reset();
    }

    /**
     * The state and the engine are cloned, so both go on apart. The engine must already be set.
     */
    public void copyTo(LongDigest other) {
        other.state = state.clone();
        other.digestLength = digestLength;
        try {
            other.engine = (java.security.MessageDigest) engine.clone();
        } catch (CloneNotSupportedException e) {
            throw new CryptoException(e, 0, CryptoException.textOf(e));
        }
    }
}
