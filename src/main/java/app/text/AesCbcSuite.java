/*
 * Defines a cipher suite with fixed block, key and IV size tables whose ciphers each wrap their
 * own CbcEngine. createCipher builds an EncryptCipher whose engine starts in encrypting mode;
 * createCipherWithNonce builds a DecryptCipher that also takes a nonce and starts in decrypting
 * mode. Both copy startSeq and ivEnabled at creation, so later changes to those fields only reach
 * ciphers created afterwards. Block processing, transform and finish all delegate to the engine.
 * regenerateKey and regenerateIv refill key and IV material from NamedRandomSource.
 */
package app.text;

import nts.ErrorMessages;

public class AesCbcSuite extends AbstractCipherSpec {
    /**
     * Boxed, but unboxed when handed to a cipher constructor, so it must be non-null whenever a
     * cipher is created.
     */
    public Boolean ivEnabled;
    public long startSeq;

    public AesCbcSuite() {
        ivEnabled = Boolean.FALSE;
        startSeq = 0;
        blockSizes = new IntTriple[]{new IntTriple(128, 128, 0)};
        keySizes = new IntTriple[]{new IntTriple(256, 256, 0)};
        ivSizes = new IntTriple[]{new IntTriple(128, 128, 64)};
        validKeySizes = new IntTriple[]{new IntTriple(96, 128, 8)};
        keyBits = 256;
        blockBits = 128;
        ivBits = 128;
        setKeySize(128);
    }

    @Override
    public Transformer createCipher(byte[] ivKey, byte[] altKey, byte[] salt) {
        // The suite's ivKey, altKey and salt land in EncryptCipher's key, nonce and prevCipher
        // parameters, in that order.
        return new EncryptCipher(ivKey, altKey, salt, keySize, startSeq, ivEnabled);
    }

    @Override
    public boolean isValidKeySize(int size) {
        // Accepts only 64 and 96; the validKeySizes table set in the constructor is not consulted
        // here.
        return size == 64 || size == 96;
    }

    @Override
    public void regenerateKey() {
        // With the constructor's keyBits of 256, this draws 256 / 8 = 32 bytes.
        byte[] material = NamedRandomSource.randomBytes(this.keyBits / 8);
        setKeyMaterial(material);
    }

    @Override
    public void regenerateIv() {
        // Always 12 bytes, independent of ivBits.
        byte[] material = NamedRandomSource.randomBytes(12);
        setIv(material);
    }

    @Override
    public Transformer createCipherWithNonce(byte[] ivKey, byte[] altKey, byte[] salt, byte[] nonce) {
        return new DecryptCipher(ivKey, altKey, salt, nonce, startSeq, ivEnabled);
    }

    public class DecryptCipher extends BlockCipherBase implements Transformer {
        public CbcEngine engine;

        public DecryptCipher(byte[] ivKey, byte[] altKey, byte[] salt, byte[] nonce, long startSeq, boolean ivEnabled) {
            // The base class receives altKey, just as EncryptCipher's super call receives it
            // through its nonce parameter.
            super(altKey, 16, 16, 1, 1, 16);
            paddingEnabled = true;
            ivRequired = true;
            engine = new CbcEngine();
            // Passes a fixed 16 where EncryptCipher passes keySize, and false to select
            // decryption.
            engine.init(ivKey, altKey, salt, nonce, 16, startSeq, false);
            engine.setIvEnabled(ivEnabled);
        }

        @Override
        public byte[] transform(byte[] input, int ivStart, int padding) {
            return engine.transform(input, ivStart, padding);
        }

        @Override
        public byte[] getIv() {
            return engine.iv;
        }

        @Override
        public void setIv(byte[] x) {
            engine.iv = x;
        }

        @Override
        public void finish() throws DecodeException {
            // The encrypting flag is set only after doFinal returns, so doFinal runs with the
            // engine's previous flag, and a DecodeException leaves that flag unchanged.
            output = engine.doFinal(output, false);
            engine.encrypting = false;
        }

        @Override
        public void decryptBlocks(byte[] cipherText, byte[] plainText, byte[] blocks, int length) {
            engine.process(cipherText, plainText, blocks, length);
        }
    }

    public class EncryptCipher extends BaseCipher implements Transformer {
        public CbcEngine engine;

        public EncryptCipher(byte[] key, byte[] nonce, byte[] prevCipher, int keySize, long startSeq, boolean ivEnabled) {
            super(nonce, 16, 16, 1, 1, 16);
            this.paddingEnabled = true;
            this.ivRequired = true;
            this.engine = new CbcEngine();
            engine.init(key, nonce, prevCipher, null, keySize, startSeq, true);
            engine.setIvEnabled(ivEnabled);
        }

        @Override
        public void encryptBlocks(byte[] input, byte[] output, int length) {
            engine.process(input, output, null, length);
        }

        @Override
        public byte[] getIv() {
            return engine.iv;
        }

        @Override
        public void finish() throws DecodeException {
            output = engine.doFinal(output, true);
            engine.encrypting = true;
        }

        @Override
        public void setIv(byte[] iv) {
            // The encrypt side refuses IV replacement; its IV can only be read through getIv.
            throw new CryptoException(0, ErrorMessages.decodeXorString("", 0, 23, 49));
        }

        @Override
        public byte[] transform(byte[] input, int keyOffset, int padding) {
            return engine.transform(input, keyOffset, padding);
        }
    }
}
