/*
 * Decrypts AES-CBC with a JDK Cipher built by AesEncryptTransform.init in DECRYPT_MODE. Both byte
 * methods go through AesEncryptTransform's static helpers, so errors surface the same way as when
 * encrypting.
 */
package app.text;

import javax.crypto.Cipher;

// AES decryption (CBC, PKCS#5 padding when padding is on), done by the JDK's Cipher.
public class AesDecryptTransform extends BlockCipherBase {

    public final Cipher cipher;

    public AesDecryptTransform(byte[] key, byte[] iv, int mode, int padding, int blockBits) {
        super(iv, blockBits / 8, blockBits / 8, mode, padding, blockBits);
        // Reads iv and padding as the superclass constructor stored them, so this line must follow
        // super.
        cipher = AesEncryptTransform.init(Cipher.DECRYPT_MODE, key, this.iv, this.padding);
    }


    @Override
    public int processBytes(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
        return AesEncryptTransform.update(cipher, input, inputOffset, inputLength, output, outputOffset);
    }

    @Override
    public void flush() {
    }

    @Override
    public byte[] doFinal(byte[] input, int inputOffset, int inputLength) {
        return AesEncryptTransform.finish(cipher, input, inputOffset, inputLength);
    }
}
