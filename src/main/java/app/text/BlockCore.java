package app.text;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// DES steps of a block held as two little-endian words, done by the JDK's DES: mix encrypts, rotate
// decrypts; a schedule is the 8-byte DES key as two little-endian words.
public class BlockCore {

    public static void mix(int[] words, int[] schedule) {
        des(words, schedule, Cipher.ENCRYPT_MODE);
    }

    public static void rotate(int[] words, int[] schedule) {
        des(words, schedule, Cipher.DECRYPT_MODE);
    }

    private static void des(int[] words, int[] schedule, int direction) {
        byte[] block = update(cipher("DES", toBytes(schedule), direction), toBytes(words));
        for (int i = 0; i < 2; i++) {
            // Bytes 0 to 3 form words[0] and bytes 4 to 7 form words[1], lowest byte first.
            words[i] = (block[4 * i] & 0xff) | (block[4 * i + 1] & 0xff) << 8
                    | (block[4 * i + 2] & 0xff) << 16 | (block[4 * i + 3] & 0xff) << 24;
        }
    }

    private static byte[] toBytes(int[] words) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Byte i is byte i % 4 of word i / 4, lowest first, so word 0x04030201 gives bytes 01
            // 02 03 04.
            bytes[i] = (byte) (words[i / 4] >>> (8 * (i % 4)));
        }
        return bytes;
    }

    // The JDK's cipher of the algorithm in ECB without padding, keyed for direction; a two-part
    // DESede key (16 bytes) takes its first part again as the third.
    public static Cipher cipher(String algorithm, byte[] key, int direction) {
        try {
            if (algorithm.equals("DESede") && key.length == 16) {
                byte[] three = new byte[24];
                // A 16-byte key K1K2 becomes K1K2K1, the two-key form of 3DES.
                System.arraycopy(key, 0, three, 0, 16);
                System.arraycopy(key, 0, three, 16, 8);
                key = three;
            }
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/NoPadding");
            cipher.init(direction, new SecretKeySpec(key, algorithm));
            return cipher;
        } catch (Exception e) {
            throw new CryptoException(e, 0, CryptoException.textOf(e));
        }
    }

    // Transforms the whole blocks of data in place.
    public static byte[] update(Cipher cipher, byte[] data) {
        try {
            // Cipher.update may write over its own input. Bytes past the last whole block are left
            // as they were.
            cipher.update(data, 0, data.length - data.length % cipher.getBlockSize(), data, 0);
            return data;
        } catch (Exception e) {
            throw new CryptoException(e, 0, CryptoException.textOf(e));
        }
    }
}
