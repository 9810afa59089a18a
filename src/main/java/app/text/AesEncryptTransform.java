/*
 * Encrypts with a JDK AES-CBC Cipher made once in the constructor. processBytes and doFinal feed
 * it through static helpers that the decrypting transform also uses.
 */
package app.text;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// AES encryption (CBC, PKCS#5 padding when padding is on), done by the JDK's Cipher.
public class AesEncryptTransform extends BaseCipher {

    public final Cipher cipher;

    public AesEncryptTransform(byte[] key, byte[] iv, int mode, int padding, int blockBits) {
        // blockBits sets the block and iv sizes in bytes; for example, 128 gives 16.
        super(iv, blockBits / 8, blockBits / 8, mode, padding, blockBits);
        cipher = init(Cipher.ENCRYPT_MODE, key, this.iv, this.padding);
    }

    public static Cipher init(int direction, byte[] key, byte[] iv, boolean padding) {
        try {
            Cipher cipher = Cipher.getInstance(padding ? "AES/CBC/PKCS5Padding" : "AES/CBC/NoPadding");
            // Cipher.init rejects a key that is not 16, 24 or 32 bytes long, or a CBC iv that is
            // not 16 bytes.
            cipher.init(direction, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (Exception e) {
            // Any setup failure is rethrown as a CryptoException wrapping the cause.
            throw new CryptoException(e, 0, CryptoException.textOf(e));
        }
    }

    @Override
    public int processBytes(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
        return update(cipher, input, inputOffset, inputLength, output, outputOffset);
    }

    @Override
    public void flush() {
    }

    @Override
    public byte[] doFinal(byte[] input, int inputOffset, int inputLength) {
        return finish(cipher, input, inputOffset, inputLength);
    }

    /** Runs the cipher over input, writing what it gives into output; returns how many bytes. */
    static int update(Cipher cipher, byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
        byte[] done = cipher.update(input, inputOffset, inputLength);
        // Cipher.update returns null when the input is too short to complete a block, so nothing
        // is written.
        if (done == null) {
            return 0;
        }
        // output needs done.length free bytes from outputOffset, or arraycopy throws.
        System.arraycopy(done, 0, output, outputOffset, done.length);
        return done.length;
    }

    static byte[] finish(Cipher cipher, byte[] input, int inputOffset, int inputLength) {
        try {
            return cipher.doFinal(input, inputOffset, inputLength);
        } catch (Exception e) {
            throw new CryptoException(e, 0, CryptoException.textOf(e));
        }
    }
}

