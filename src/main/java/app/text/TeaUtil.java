package app.text;

// TEA: a 128-bit key as four big-endian words, an 8-byte block as two big-endian words.
public class TeaUtil {

    public static void expandKey(byte[] key, int[] state) {
        CipherUtil.expandKey(key, state);
    }

    /**
     * Transforms the 8-byte block in place. Each round updates v0 first, then v1 using the new v0.
     */
    public static void applyRounds(byte[] block, int[] key, int rounds) {
        int v0 = CipherUtil.readInt(block, 0);
        int v1 = CipherUtil.readInt(block, 4);
        int sum = 0;
        for (int i = 0; i < rounds; i++) {
            // sum grows by this constant each round and wraps mod 2^32.
            sum += 0x9E3779B9;
            // >>> shifts in zeros, so negative words do not spread their sign.
            v0 += ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
            v1 += ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
        }
        CipherUtil.writeInt(v0, block, 0);
        CipherUtil.writeInt(v1, block, 4);
    }
}
