package app.text;

import format.MessageFormatter;

import nts.ErrorMessages;
import text.StringAppender;

/**
 * Computes a keyed MAC in the HMAC pattern: the key is folded into inner and outer pads, message
 * bytes pass through the inner digest in block-sized chunks, and the inner result is hashed once
 * more after the outer pad.
 */
public abstract class Hmac extends MacEngine {
    /**
     * Order matters: checkAlgorithm sets the block size and allocates the pads, and init creates
     * the digests before engineSetKey fills the pads.
     */
    public Hmac(String str, byte[] bArr) {
        checkAlgorithm(str);
        init(str);
        engineSetKey(bArr);
    }

    public CodecSession innerDigest = null;
    public CodecSession outerDigest = null;

    public byte[] ipad;
    public byte[] opad;

    public String algorithm;
    public int blockSize = 64;

    /**
     * True once the inner digest has absorbed ipad for the current message; init and engineReset
     * clear it.
     */
    public boolean initialized = false;
    public byte[] buffer = null;
    public int bufferOffset = 0;

    @Override
    public void engineSetKey(byte[] bArr) {
        // The key cannot change once a message has begun feeding the inner digest.
        if (initialized) {
            throw new DecodeException(ErrorMessages.decodeXorString("", 190, 38, 77));
        }
        // A null key becomes empty, so both pads are just their constants; keys longer than a
        // block are replaced by their inner-digest hash.
        if (bArr == null) {
            key = new byte[0];
        } else if (bArr.length > blockSize) {
            key = innerDigest.hash(bArr);
        } else {
            key = bArr.clone();
        }

        // Zeroing first leaves the bytes past the key length as zero before the XOR below.
        for (int i = 0; i < blockSize; i++) {
            ipad[i] = opad[i] = 0;
        }
        System.arraycopy(key, 0, ipad, 0, key.length);
        System.arraycopy(key, 0, opad, 0, key.length);

        // inner and outer HMAC pads
        for (int i = 0; i < blockSize; i++) {
            ipad[i] ^= 0x36;
            opad[i] ^= 0x5c;
        }
    }

    public void checkAlgorithm(String str) {
        // Each accepted name sets a block size of 64 or 128 bytes; any other name throws, with a
        // message built from that name.
        if (str.equalsIgnoreCase(ErrorMessages.decodeXorString("", 111, 4, 68))) {
            blockSize = 64;
        } else if (str.equalsIgnoreCase(ErrorMessages.decodeXorString("", 115, 6, 113))) {
            blockSize = 64;
        } else if (str.equalsIgnoreCase(ErrorMessages.decodeXorString("", 121, 6, 53))) {
            blockSize = 64;
        } else if (str.equalsIgnoreCase(ErrorMessages.decodeXorString("", 127, 6, 9))) {
            blockSize = 128;
        } else if (str.equalsIgnoreCase(ErrorMessages.decodeXorString("", 133, 6, 86))) {
            blockSize = 128;
        } else if (str.equalsIgnoreCase(ErrorMessages.decodeXorString("", 139, 3, 15))) {
            blockSize = 64;
        } else if (str.equalsIgnoreCase(ErrorMessages.decodeXorString("", 142, 9, 3))) {
            blockSize = 64;
        } else {
            StringBuilder builder = new StringBuilder();
            MessageFormatter.appendDecoded("", 151, 21, 111, builder, str);
            throw new DecodeException(StringAppender.appendSubstring("", 172, 18, 111, builder));
        }

        ipad = new byte[blockSize];
        opad = new byte[blockSize];
    }

    public CodecSession getDigest(String algorithm) {
        return CryptoRegistry.instance.createDigest(algorithm);
    }

    public void init(String str) {
        this.algorithm = str;
        this.innerDigest = getDigest(str);
        this.outerDigest = getDigest(algorithm);
        this.initialized = false;
        // The output length follows the outer digest, for example 256 bits gives a 32-byte result.
        this.bits = outerDigest.bits;
        this.result = new byte[bits / 8];
    }

    @Override
    public void engineUpdate(byte[] input, int offset, int length) {
        // The first update after init or reset feeds ipad to the inner digest before any message
        // bytes.
        if (!initialized) {
            innerDigest.reset();
            innerDigest.process(ipad, 0, blockSize, ipad, 0);
            buffer = new byte[blockSize];
            initialized = true;
        }
        int i = 0;
        while (i < length) {
            // With 60 bytes buffered, a 64-byte block and 10 input bytes, 4 bytes complete the
            // block, it is processed, and the other 6 start the next block.
            int amount = Math.min(buffer.length - bufferOffset, length - i);
            System.arraycopy(input, offset + i, buffer, bufferOffset, amount);
            bufferOffset += amount;
            i += amount;
            if (bufferOffset == buffer.length) {
                innerDigest.process(buffer, 0, buffer.length, buffer, 0);
                bufferOffset = 0;
            }
        }
    }

    @Override
    public byte[] engineDoFinal() {
        // The leftover partial block goes in through update rather than process.
        innerDigest.update(buffer, 0, bufferOffset);
        bufferOffset = 0;
        byte[] innerOutput = innerDigest.output = innerDigest.finish();

        outerDigest.reset();
        outerDigest.process(opad, 0, blockSize, opad, 0);
        outerDigest.update(innerOutput, 0, innerOutput.length);
        // The same result array comes back on every call, so a later call overwrites it.
        System.arraycopy(outerDigest.output = outerDigest.finish(), 0, result, 0, bits / 8);
        return result;
    }

    @Override
    public void engineReset() {
        // The next update reloads ipad, and the key pads are kept.
        initialized = false;
        bufferOffset = 0;
        innerDigest.reset();
        outerDigest.reset();
    }
}
