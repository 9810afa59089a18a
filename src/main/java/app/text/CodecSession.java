package app.text;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// A message digest: feed with update/process, end with finish (or digest); output keeps the last result.
// Subclasses hold their own engine; one made from a name hands the work on to the JDK's MessageDigest.
public class CodecSession implements Cloneable {

    public int blockSize;
    public int bits;
    public int blockBits;
    public int digestBits;
    public byte[] hash;
    public byte[] digest;
    public byte[] output;
    public byte[] iv;
    protected MessageDigest engine;

    public CodecSession() {
    }

    public CodecSession(String algorithm) {
        select(algorithm);
    }

    protected void select(String algorithm) {
        try {
            engine = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name is rethrown unchecked.
            throw new DecodeException(e.getMessage());
        }
        // All three are the digest length, not the block size: SHA-256 gives 256 for each.
        bits = blockBits = digestBits = engine.getDigestLength() * 8;
    }

    public void reset() {
        engine.reset();
    }

    public void update(byte[] data, int offset, int length) {
        engine.update(data, offset, length);
    }

    public void process(byte[] data, int offset, int length, byte[] out, int outOffset) {
        // Only feeds the digest; the result comes from finish.
        update(data, offset, length);
    }

    public byte[] finish() {
        // Without an engine, finish and digest call each other, so a subclass without one must
        // override one of them.
        return engine != null ? engine.digest() : digest();
    }

    public byte[] digest() {
        return finish();
    }

    public byte[] hash(byte[] data) {
        // Resets first, so earlier updates never mix into this result.
        reset();
        update(data, 0, data.length);
        return finish();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow: the clone shares engine and the arrays, so updating one changes the other.
        return super.clone();
    }
}
