/*
 * Wraps a JCA `Cipher` and `KeyGenerator` behind the `CipherConfig` interface, filling in key
 * sizes, mode and padding for recognised algorithm names. The constructor sets those settings
 * once. The factory methods then copy them into a fresh `Encryptor` or `Decryptor`. Each of those
 * builds a JCA transformation string from the algorithm, `modeName` and `lookupText`. It creates
 * and initialises its `Cipher` lazily, on the first `processBytes` or `doFinal` call. Checked
 * exceptions from JCA are rethrown unchecked through `sneakyThrow`.
 */
package app.text;

import nts.ErrorMessages;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A symmetric cipher that wraps a JCA cipher algorithm.
 */
public class SymmetricCipher extends CipherConfig {
    public String algorithm;
    public String provider;
    public KeyGenerator keyGenerator = null;

    /**
     * The algorithm is upper-cased before comparison, so a lower-case name matches the same
     * branch. A name matching neither branch keeps whatever sizes, mode and padding `CipherConfig`
     * already holds.
     */
    public SymmetricCipher(String algorithm, String provider) {
        this.algorithm = algorithm.toUpperCase();
        this.provider = provider;

        if (this.algorithm.equals(ErrorMessages.decodeXorString("", 188, 3, 2)))
        {
            this.keySizes = new IntTriple[]{ new IntTriple(128, 256, 64) };
            this.ivSizes = new IntTriple[]{ new IntTriple(128, 128, 0) };
            this.defaultKeySize = 128;
            this.defaultFeedbackSize = 128;
            this.maxKeySize = 256;
            this.mode = 1;
            this.padding = 1;
        } else if (this.algorithm.equals(ErrorMessages.decodeXorString("", 191, 4, 86)) || this.algorithm.equals(ErrorMessages.decodeXorString("", 195, 9, 79)))
        {
            this.algorithm = ErrorMessages.decodeXorString("", 204, 6, 110);
            this.keySizes = new IntTriple[]{ new IntTriple(128, 192, 64) };
            this.maxKeySize = 128;
            // The default key is 64 bits here, so `setRandomKey` makes 8 bytes, while
            // `generateKey` asks for `maxKeySize` of 128.
            this.defaultKeySize = 64;
            this.defaultFeedbackSize = 64;
        }
    }

    @Override
    public BlockTransform createEncryptor(byte[] key, byte[] iv) { return new Encryptor(key, iv, this.mode, this.padding, this.defaultFeedbackSize, this.algorithm, this.provider); }

    /**
     * Maps mode codes 1 through 6 to the mode part of the transformation string; any other code
     * yields an empty string.
     */
    public static String modeName(int mode) {
        switch (mode) {
            case 1:
                return ErrorMessages.decodeXorString("", 210, 3, 11);
            case 2:
                return ErrorMessages.decodeXorString("", 213, 3, 123);
            case 3:
                return ErrorMessages.decodeXorString("", 216, 3, 33);
            case 4:
                return ErrorMessages.decodeXorString("", 219, 3, 84);
            case 5:
                return ErrorMessages.decodeXorString("", 222, 3, 113);
            case 6:
                return ErrorMessages.decodeXorString("", 225, 3, 31);
        }
        return "";
    }

    /**
     * Maps padding codes to the padding part of the transformation string. Code 2 gives different
     * text depending on whether a provider was named. Code 3 throws a `DecodeException`, which
     * reaches the caller unchecked through `sneakyThrow`. Unknown codes yield an empty string.
     */
    public static String lookupText(int mode, String provider) {
        try {
            switch (mode) {
                case 3:
                    throw new DecodeException(ErrorMessages.decodeXorString("", 290, 21, 48));
                case 1:
                    return ErrorMessages.decodeXorString("", 228, 9, 56);
                case 2:
                    if (provider == null)
                        return ErrorMessages.decodeXorString("", 237, 12, 32);
                    else
                        return ErrorMessages.decodeXorString("", 249, 12, 12);
                case 5:
                    return ErrorMessages.decodeXorString("", 261, 17, 16);
                case 4:
                    return ErrorMessages.decodeXorString("", 278, 12, 15);
            }
            return "";
        }
        catch (Throwable $ex) {
            throw sneakyThrow($ex);
        }
    }

    /**
     * Each call builds a new `Decryptor` from the current settings, so changing mode or padding
     * later does not affect decryptors already made.
     */
    @Override
    public BlockTransform createDecryptor(byte[] key, byte[] iv)
    {
        return new Decryptor(key, iv, this.mode, this.padding, this.defaultFeedbackSize, this.algorithm, this.provider);
    }

    /**
     * The `KeyGenerator` is created and initialised only on the first call and reused afterwards.
     * Later changes to `maxKeySize` therefore do not change the size of keys it makes.
     */
    @Override
    public void generateKey() {
        try {
            if (this.keyGenerator == null) {

                try {
                    if (this.provider != null) this.keyGenerator = KeyGenerator.getInstance(this.algorithm, this.provider);
                    else this.keyGenerator = KeyGenerator.getInstance(this.algorithm);
                } catch (Exception ex) {
                    // Only the message of the lookup failure is kept; the original exception type
                    // and cause are dropped.
                    throw new DecodeException(ex.getMessage());
                }
                // Initialised with `maxKeySize`, not `defaultKeySize`, so the first branch yields
                // 256-bit keys from this path.
                this.keyGenerator.init(this.maxKeySize);
            }
            java.security.Key key = keyGenerator.generateKey();
            this.storeKey(key.getEncoded());
        }
        catch (Throwable $ex) {
            throw sneakyThrow($ex);
        }
    }

    @Override
    public void setRandomKey() {
        // Key length in bytes is the default bit size divided by 8; for example, 128 bits gives 16
        // bytes of random data.
        this.setKey(NamedRandomSource.randomBytes(this.defaultKeySize / 8));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds its own copies of the key bytes and provider. Its `Cipher` stays null until first use.
     */
    public class Encryptor extends BaseCipher {
        public Cipher cipher = null;
        public String transformation;
        public byte[] keyBytes;
        public String keyAlgorithm;
        public String provider;

        public Encryptor(byte[] keyBytes, byte[] iv, int mode, int padding, int feedbackSize, String algorithm, String provider) {
            super(iv, 16, 16, mode, padding, feedbackSize);
            this.keyAlgorithm = algorithm;
            this.transformation = algorithm + "" + SymmetricCipher.modeName(mode) + "" + SymmetricCipher.lookupText(padding, provider);
            this.keyBytes = keyBytes;
            this.provider = provider;
        }

        /**
         * Runs at most once per instance, because later calls return as soon as `cipher` is set.
         * Mode 2 passes a null IV spec, so the IV is not used in that mode.
         */
        public final void initCipher()
        {
            try {
                if (this.cipher != null) return;

                if (this.provider != null)
                    cipher = Cipher.getInstance(this.transformation, this.provider);
                else
                    cipher = Cipher.getInstance(this.transformation);

                java.security.Key key = new SecretKeySpec(this.keyBytes, this.keyAlgorithm);

                IvParameterSpec ivSpec = this.mode == 2 ? null : new IvParameterSpec(this.iv);
                this.cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            }
            catch (Throwable $ex) {
                throw sneakyThrow($ex);
            }
        }

        @Override
        public int processBytes(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
            this.initCipher();

            byte[] buffer = this.cipher.update(input, inputOffset, inputLength);
            if (buffer == null) return 0;
            System.arraycopy(buffer, 0, output, outputOffset, buffer.length);
            return buffer.length;
        }

        @Override
        public void flush() { throw new CryptoException(0, ErrorMessages.decodeXorString("", 311, 29, 24)); }

        @Override
        public byte[] doFinal(byte[] input, int inputOffset, int inputLength) {
            try {
                this.initCipher();
                return this.cipher.doFinal(input, inputOffset, inputLength);
            }
            catch (Throwable $ex) {
                throw sneakyThrow($ex);
            }
        }
    }

    /**
     * Mirrors `Encryptor` step for step but initialises its `Cipher` for decryption.
     */
    public class Decryptor extends BlockCipherBase {
        public Cipher cipher = null;
        public String transformation;
        public byte[] keyBytes;
        public String keyAlgorithm;
        public String provider;

        public Decryptor(byte[] keyBytes, byte[] iv, int mode, int padding, int feedbackSize, String algorithm, String provider) {
            super(iv, 16, 16, mode, padding, feedbackSize);
            this.keyAlgorithm = algorithm;
            this.transformation = algorithm + "" + SymmetricCipher.modeName(mode) + "" + SymmetricCipher.lookupText(padding, provider);
            this.keyBytes = keyBytes;
            this.provider = provider;
        }

        public final void initCipher()
        {
            try {
                if (this.cipher != null) return;

                if (this.provider != null)
                    this.cipher = Cipher.getInstance(this.transformation, this.provider);
                else
                    this.cipher = Cipher.getInstance(this.transformation);

                java.security.Key key = new SecretKeySpec(this.keyBytes, this.keyAlgorithm);

                // As in `Encryptor`, mode 2 initialises without an IV.
                IvParameterSpec ivSpec = this.mode == 2 ? null : new IvParameterSpec(this.iv);
                this.cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            }
            catch (Throwable $ex) {
                throw sneakyThrow($ex);
            }
        }

        @Override
        public int processBytes(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
            this.initCipher();

            byte[] buffer = this.cipher.update(input, inputOffset, inputLength);
            if (buffer == null) return 0;
            System.arraycopy(buffer, 0, output, outputOffset, buffer.length);
            return buffer.length;
        }

        @Override
        public void flush() { throw new CryptoException(0, ErrorMessages.decodeXorString("", 340, 29, 100)); }

        @Override
        public byte[] doFinal(byte[] input, int inputOffset, int inputLength) {
            try {
                this.initCipher();
                return this.cipher.doFinal(input, inputOffset, inputLength);
            }
            catch (Throwable $ex) {
                throw sneakyThrow($ex);
            }
        }
    }
}
