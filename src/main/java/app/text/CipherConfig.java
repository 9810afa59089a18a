/*
 * Holds a symmetric cipher's sizes, key and iv, and makes random ones from the bit sizes. It
 * builds transforms through a chain of overridable factory methods: build, createEncryptor and
 * newEncryptor lead to buildWithoutNonce. That method and newDecryptor both throw error 0 with the
 * class name unless a subclass overrides them.
 */
package app.text;

import java.security.SecureRandom;
import java.util.Arrays;

// A symmetric cipher's description: allowed key and iv sizes, the key and iv in use, and the
// transforms that encrypt and decrypt with them.
public class CipherConfig {

    public IntTriple[] keySizes;
    public IntTriple[] ivSizes;
    public IntTriple[] blockSizes;
    public int keyBits, blockBits, ivBits, keySize, blockSize, ivSize, rounds, paddingCount, width;
    public int defaultKeySize, defaultFeedbackSize, maxKeySize, mode, padding;
    public byte[] key;
    public byte[] iv;

    public static void wipe(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    public void setKey(byte[] key) {
        // Cloning keeps later changes to the caller's array out of the stored key; a null key
        // throws NullPointerException.
        this.key = key.clone();
    }

    public void storeKey(byte[] key) {
        setKey(key);
    }

    public void setKeyMaterial(byte[] key) {
        this.key = key.clone();
    }

    public void setIv(byte[] iv) {
        this.iv = iv.clone();
    }

    public void generateKey() {
        // Sizes are in bits: keyBits 128 with defaultKeySize 256 gives 32 random bytes, drawn from
        // a new SecureRandom on each call.
        setKey(randomBytes(Math.max(keyBits, defaultKeySize) / 8));
    }

    public void setRandomKey() {
        generateKey();
    }

    public void regenerateKey() {
        generateKey();
    }

    public void generateIv() {
        // With ivBits 0 and blockBits 128, the iv is 16 bytes.
        setIv(randomBytes(Math.max(ivBits, blockBits) / 8));
    }

    public void regenerateIv() {
        generateIv();
    }

    public BlockTransform createEncryptor(byte[] key, byte[] iv) {
        return newEncryptor(key, iv);
    }

    public BlockTransform createDecryptor(byte[] key, byte[] iv) {
        return newDecryptor(key, iv);
    }

    public BlockTransform newEncryptor(byte[] key, byte[] iv) {
        return buildWithoutNonce(key, iv);
    }

    public BlockTransform newDecryptor(byte[] key, byte[] iv) {
        throw new CryptoException(null, 0, getClass().getSimpleName());
    }

    public BlockTransform buildWithoutNonce(byte[] key, byte[] iv) {
        throw new CryptoException(null, 0, getClass().getSimpleName());
    }

    public BlockTransform buildWithSalt(byte[] key, byte[] iv) {
        return buildWithoutNonce(key, iv);
    }

    public BlockTransform build() {
        // Uses the key and iv fields as they stand, so both must be set or generated first, or
        // null reaches the transform factory.
        return createEncryptor(key, iv);
    }

    public BlockTransform buildWithNonce() {
        return build();
    }
}
