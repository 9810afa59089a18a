/*
 * Expands a seed into keyLen bytes with a digest used in counter mode. Block i is the digest of
 * the seed followed by i as a 4-byte big-endian counter, starting at 0, and the blocks are written
 * back to back. For example, with 256-bit blocks and keyLen 40, block 0 fills bytes 0–31, block 1
 * supplies bytes 32–39, and its remaining 24 bytes are dropped. A keyLen of 0 returns an empty
 * array.
 */
package app.text;

import nts.ErrorMessages;

public class KeyStreamGenerator {
    public String algorithm = StringTable.lookupFirst(0, 4, 1);

    public void setAlgorithm(String algorithm) {
        // The algorithm cannot be set to null, because deriveBytes passes it straight to
        // createDigest.
        if (algorithm == null) {
            throw new NullArgumentException(ErrorMessages.decodeXorString("", 4, 5, 122));
        }
        this.algorithm = algorithm;
    }

    public byte[] deriveBytes(byte[] seed, int keyLen) {
        if (seed == null) {
            throw new NullArgumentException(ErrorMessages.decodeXorString("", 9, 7, 59));
        }
        if (keyLen < 0) {
            throw new IndexOutOfBoundsException(ErrorMessages.decodeXorString("", 16, 39, 66));
        }

        byte[] output = new byte[keyLen];
        String algo = this.algorithm;
        HandlerRegistry provider = CryptoRegistry.instance;
        CodecSession session = CryptoRegistry.instance.createDigest(algo);

        byte[] counterBytes = new byte[4];
        // Gives the number of output bytes each digest adds; for example, 256 bits gives 32.
        int blockSize = session.blockBits / 8;
        int counter = 0;
        for (int offset = 0; offset < keyLen; offset += blockSize) {
            // Big-endian order, so counter 1 is encoded as 00 00 00 01.
            counterBytes[0] = (byte) (counter >> 24);
            counterBytes[1] = (byte) (counter >> 16);
            counterBytes[2] = (byte) (counter >> 8);
            counterBytes[3] = (byte) counter;

            byte[] seedCopy = new byte[seed.length];
            int seedLength = seed.length;
            // Feed seed
            session.update(seed, 0, seedLength);
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            // Feed counter
            session.update(counterBytes, 0, 4);
            session.output = session.finish();
            System.arraycopy(counterBytes, 0, new byte[4], 0, 4);
            byte[] block = session.output;

            int remaining = keyLen - offset;
            // Only the last block can be longer than the bytes still needed, so it is cut to the
            // remaining length.
            if (blockSize <= remaining) {
                System.arraycopy(block, 0, output, offset, blockSize);
            } else {
                System.arraycopy(block, 0, output, offset, remaining);
            }
            // Reset so the next block's digest covers only its own seed and counter input.
            session.reset();
            counter++;
        }
        return output;
    }
}
