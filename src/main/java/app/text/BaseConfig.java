package app.text;

// A SHA-3 digest of bitLength bits (blockSize is its rate in bytes); the JDK does the hashing.
public class BaseConfig extends CodecSession {

    public int bitLength;

    @Override
    public void reset() {
        // The digest is chosen only on the first reset, so set bitLength before that.
        if (engine == null) {
            select("SHA3-" + bitLength);
        }
        engine.reset();
    }
}
