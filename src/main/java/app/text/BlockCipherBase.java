package app.text;

// The decrypting side of a cipher.
public abstract class BlockCipherBase extends BaseCipher {

    public BlockCipherBase(byte[] iv, int blockSize, int ivSize, int mode, int padding, int feedbackSize) {
        super(iv, blockSize, ivSize, mode, padding, feedbackSize);
        // This is set after super, so BaseCipher chains this side as CBC decryption.
        encrypting = false;
    }
}
