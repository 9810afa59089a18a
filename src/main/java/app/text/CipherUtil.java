/*
 * Encrypts one 8-byte block in place with XTEA rounds. expandKey turns the key bytes into words
 * once; transformBlock reads the block, runs the rounds and writes it back. Both use the
 * big-endian readInt and writeInt.
 */
package app.text;

// XTEA: a 128-bit key as four big-endian words, an 8-byte block as two big-endian words, the round
// sum starting at counter.
public class CipherUtil {

    public static void expandKey(byte[] key, int[] words) {
        for (int i = 0; i < words.length; i++) {
            words[i] = readInt(key, 4 * i);
        }
    }

    public static void transformBlock(byte[] block, int[] key, int rounds, int counter) {
        int v0 = readInt(block, 0);
        int v1 = readInt(block, 4);
        int sum = counter;
        // Each pass is one full cycle of two half-rounds, with sum advancing by the constant
        // between them.
        for (int i = 0; i < rounds; i++) {
            v0 += (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + key[sum & 3]);
            sum += 0x9E3779B9;
            v1 += (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (sum + key[(sum >>> 11) & 3]);
        }
        writeInt(v0, block, 0);
        writeInt(v1, block, 4);
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xff) << 24 | (data[offset + 1] & 0xff) << 16
                | (data[offset + 2] & 0xff) << 8 | (data[offset + 3] & 0xff);
    }

    public static void writeInt(int value, byte[] data, int offset) {
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (value >>> (24 - 8 * i));
        }
    }
}
