/*
 * Buffers input in pending so callers may feed chunks of any size. processBytes appends to
 * pending, runs the whole blocks through encryptBlocks or decryptBlocks as encrypting selects, and
 * keeps the remainder. doFinal drains pending, pads or unpads, and returns the rest. iv is
 * replaced after every block, so chaining carries over between calls on one instance.
 */
package app.text;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

// The encrypting side of a cipher: bytes go through processBytes, the last ones through doFinal.
// Whole blocks are chained in CBC with iv through processBlock, the cipher core, which transforms
// block (also named buffer) in place; the decrypting side undoes the chain. With padding the last
// block is padded as in PKCS#5.
public abstract class BaseCipher extends BlockTransform {

    public byte[] iv;
    public int blockSize;
    public int feedbackSize;
    public boolean encrypting = true;
    public boolean forEncryption, paddingEnabled, ivRequired, ready, initialized;
    public byte[] block;
    public byte[] buffer;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public BaseCipher(byte[] iv, int blockSize, int ivSize, int mode, int padding, int feedbackSize) {
        // The clone stops chaining from changing the caller's array; a null iv gives a new array
        // of ivSize bytes.
        this.iv = iv == null ? new byte[ivSize] : iv.clone();
        this.blockSize = blockSize;
        this.mode = mode;
        this.padding = padding != 0;
        this.feedbackSize = feedbackSize;
        block = buffer = new byte[blockSize];
    }

    public void processBlock() {
        run();
    }

    public void run() {
    }

    public void encryptBlocks(byte[] input, byte[] output, int length) {
        // Only whole blocks are processed; a partial block at the end of length is left untouched.
        for (int i = 0; i + blockSize <= length; i += blockSize) {
            System.arraycopy(input, i, block, 0, blockSize);
            // In CBC the next chaining value is the ciphertext block: the output when encrypting,
            // and this input block when decrypting.
            byte[] chained = Arrays.copyOfRange(input, i, i + blockSize);
            if (encrypting) {
                xor(block, iv);
                processBlock();
                chained = block.clone();
            } else {
                processBlock();
                xor(block, iv);
            }
            iv = chained;
            System.arraycopy(block, 0, output, i, blockSize);
        }
    }

    public void decryptBlocks(byte[] input, byte[] output, byte[] tag, int length) {
        encryptBlocks(input, output, length);
    }

    private static void xor(byte[] block, byte[] iv) {
        // Runs over the shorter array, so a short iv leaves the tail of the block unchanged.
        for (int i = 0; i < Math.min(block.length, iv.length); i++) {
            block[i] ^= iv[i];
        }
    }

    private void blocks(byte[] input, byte[] output, int length) {
        if (encrypting) {
            encryptBlocks(input, output, length);
        } else {
            decryptBlocks(input, output, null, length);
        }
    }

    // Whole blocks go out now; the rest (and, when decrypting with padding, the last block) waits.
    public int processBytes(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
        pending.write(input, inputOffset, inputLength);
        byte[] all = pending.toByteArray();
        // With 16-byte blocks and 37 bytes pending, 32 bytes go out now and 5 wait.
        int whole = all.length - all.length % blockSize;
        if (!encrypting && padding && whole == all.length && whole > 0) {
            // With padding, the final block holds the pad bytes, so decrypting holds it back for
            // doFinal; 32 aligned bytes emit 16 and hold 16.
            whole -= blockSize;
        }
        byte[] done = new byte[whole];
        blocks(all, done, whole);
        pending.reset();
        pending.write(all, whole, all.length - whole);
        System.arraycopy(done, 0, output, outputOffset, whole);
        return whole;
    }

    public void flush() {
    }

    public byte[] doFinal(byte[] input, int inputOffset, int inputLength) {
        pending.write(input, inputOffset, inputLength);
        byte[] all = pending.toByteArray();
        pending.reset();
        if (encrypting && padding) {
            // pad is always 1 to blockSize: 20 bytes get 12 bytes of value 12, and 32 bytes get a
            // whole block of 16s.
            int pad = blockSize - all.length % blockSize;
            all = Arrays.copyOf(all, all.length + pad);
            Arrays.fill(all, all.length - pad, all.length, (byte) pad);
        }
        if (all.length % blockSize != 0) {
            // Without padding, or when decrypting, an unaligned total throws, with the length as
            // the message.
            throw new CryptoException(null, 0, String.valueOf(all.length));
        }
        byte[] out = new byte[all.length];
        blocks(all, out, all.length);
        if (!encrypting && padding) {
            int pad = out.length == 0 ? 0 : out[out.length - 1] & 0xff;
            // The last byte gives the pad length; empty output gives 0, which throws.
            if (pad < 1 || pad > blockSize) {
                throw new CryptoException(null, 0, String.valueOf(pad));
            }
            out = Arrays.copyOf(out, out.length - pad);
        }
        return out;
    }
}
