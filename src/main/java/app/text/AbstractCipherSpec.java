/*
 * Keeps key size, nonce, salt and allowed key-size ranges on top of the inherited cipher settings,
 * and turns them into a BlockTransform through two abstract factories that subclasses supply. The
 * build variants choose between the factory that takes a nonce and the one that does not, and
 * every one passes the salt field as the padding argument.
 */
package app.text;

import nts.ErrorMessages;

public abstract class AbstractCipherSpec extends CipherConfig {

    // Decodes the message strings once; the results are not kept.
    static {
        ErrorMessages.decodeXorString("",
                0, 7, 54);
        ErrorMessages.decodeXorString("",
                7, 17, 2);
        ErrorMessages.decodeXorString("",
                24, 7, 68);
    }

    public int keySize;
    public byte[] nonce;
    public byte[] salt;
    public IntTriple[] validKeySizes;

    {
        // Salt and nonce start as empty arrays rather than null, so they stay non-null unless a
        // caller replaces them.
        nonce = new byte[0];
        salt = new byte[0];
        validKeySizes = null;
    }

    public abstract Transformer createCipher(byte[] key, byte[] iv, byte[] padding);

    @Override
    public void setKey(byte[] key) {
        // Stores a copy, so later changes to the caller's array do not alter the configured key.
        this.key = key.clone();
    }

    public boolean isValidKeySize(int keySize) {
        return true;
    }

    public void setKeySize(int keySize) {
        // Zero skips the range check and is stored as is.
        if (keySize != 0) {
            boolean isValidKeySize = false;
            for (int i = 0; i < validKeySizes.length; ++i) {
                IntTriple range = validKeySizes[i];
                // Each triple is an inclusive range stepped by its third value; for example (128,
                // 256, 64) accepts 128, 192 and 256.
                for (int current = range.first; current <= range.second; current += range.third) {
                    if (current == keySize) {
                        isValidKeySize = true;
                        break;
                    }
                }
            }
            if (isValidKeySize == false) {
                throw new DecodeException(ErrorMessages.decodeXorString("",
                        31, 24, 89));
            }
        }
        this.keySize = keySize;
    }

    public abstract Transformer createCipherWithNonce(byte[] key, byte[] iv, byte[] padding, byte[] nonce);

    @Override
    public BlockTransform build() {
        if (key == null) {
            // Only this build method fills in a missing key; the others use the key they are given
            // or hold.
            generateKey();
        }
        return (BlockTransform) createCipher(key, iv, salt);
    }

    @Override
    public BlockTransform buildWithNonce() {
        return (BlockTransform) createCipherWithNonce(key, iv, salt, nonce);
    }

    @Override
    public BlockTransform buildWithSalt(byte[] key, byte[] iv) {
        return (BlockTransform) createCipherWithNonce(key, iv, salt, nonce);
    }

    @Override
    public BlockTransform buildWithoutNonce(byte[] key, byte[] iv) {
        return (BlockTransform) createCipher(key, iv, salt);
    }
}
