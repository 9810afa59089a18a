package app.text;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.Cipher;

// Blowfish on the JDK: setup keys the JDK's Blowfish and ties it to the key schedule array it is
// given; process encrypts one 8-byte block with the cipher of that array.
public class CipherCore {

    /**
     * Weak keys, compared by array identity: a cipher lives only while its schedule array is
     * reachable.
     */
    private static final Map<int[], Cipher> CIPHERS = Collections.synchronizedMap(new WeakHashMap<>());

    public static void setup(byte[] key, int[] schedule, int[] s1, int[] s2, int[] s3, int[] s4) {
        // s1 to s4 are neither filled nor read; all state lives in the JDK cipher.
        CIPHERS.put(schedule, BlockCore.cipher("Blowfish", key, Cipher.ENCRYPT_MODE));
    }

    public static void process(byte[] block, int[] schedule, int[] s1, int[] s2, int[] s3, int[] s4) {
        // The schedule must have gone through setup first.
        BlockCore.update(CIPHERS.get(schedule), block);
    }
}
