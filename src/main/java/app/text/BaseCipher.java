package app.text;

// The encrypting side of a cipher: bytes go through processBytes, the last ones through doFinal.
public abstract class BaseCipher extends BlockTransform {

    public byte[] iv;
    public int blockSize;
    public int feedbackSize;
    public boolean encrypting = true;

    public BaseCipher(byte[] iv, int blockSize, int ivSize, int mode, int padding, int feedbackSize) {
        this.iv = iv == null ? new byte[ivSize] : iv.clone();
        this.blockSize = blockSize;
        this.mode = mode;
        this.padding = padding != 0;
        this.feedbackSize = feedbackSize;
    }

    public abstract int processBytes(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset);

    public abstract void flush();

    public abstract byte[] doFinal(byte[] input, int inputOffset, int inputLength);
}
