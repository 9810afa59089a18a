package app.text;

// A SHA-3 digest of maxSize bits, with a rate of minSize bytes; the JDK does the hashing.
public class BaseSettings extends CodecSession {

    public int maxSize;
    public int minSize;

    public void init() {
        select("SHA3-" + maxSize);
        blockSize = minSize;
    }

    public void copyTo(BaseSettings other) {
        other.maxSize = maxSize;
        other.minSize = minSize;
        // other selects its own digest from the copied sizes, and no hashing state is carried
        // over.
        other.init();
    }
}
