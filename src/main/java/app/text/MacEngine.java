package app.text;

// A MAC engine: keyed with engineSetKey (or init), fed with engineUpdate, ended with engineDoFinal.
public abstract class MacEngine {

    public byte[] key = Constants.EMPTY;
    public int bits;
    public byte[] result;

    public abstract void engineSetKey(byte[] key);

    public abstract void engineUpdate(byte[] input, int offset, int length);

    public abstract byte[] engineDoFinal();

    public abstract void engineReset();

    /**
     * init goes through engineSetKey, so subclasses key in that one method.
     */
    public void init(byte[] key) {
        engineSetKey(key);
    }
}
