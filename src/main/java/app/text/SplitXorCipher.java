package app.text;

// The TLS pseudo-random functions: P_hash over a keyed MAC, and the TLS 1.0 PRF (P_MD5 xor P_SHA1 over the
// two halves of the secret).
public class SplitXorCipher {

    // P_hash: A(i) = MAC(A(i-1)), output = MAC(A(1) + seed) + MAC(A(2) + seed) + ...
    public static byte[] keystream(MacEngine mac, byte[] seed, int length) {
        byte[] out = new byte[length];
        mac.engineReset();
        mac.engineUpdate(seed, 0, seed.length);
        // A(1) = MAC(seed).
        byte[] a = mac.engineDoFinal().clone();
        int pos = 0;
        while (pos < length) {
            mac.engineReset();
            mac.engineUpdate(a, 0, a.length);
            mac.engineUpdate(seed, 0, seed.length);
            byte[] block = mac.engineDoFinal();
            // The last block is trimmed. Example: 48 bytes with 20-byte SHA-1 blocks uses 3 blocks
            // and only 8 bytes of the last.
            System.arraycopy(block, 0, out, pos, Math.min(block.length, length - pos));
            pos += block.length;
            // A(i+1) = MAC(A(i)) is computed after each block is taken.
            mac.engineReset();
            mac.engineUpdate(a, 0, a.length);
            a = mac.engineDoFinal().clone();
        }
        return out;
    }

    private static byte[] pHash(String algorithm, byte[] secret, byte[] seed, int length) {
        MacEngine mac = new JdkMac(algorithm);
        mac.init(secret);
        return keystream(mac, seed, length);
    }

    public static byte[] splitXorTransform(byte[] secret, byte[] seed, int length) {
        // half rounds up, so odd secrets share the middle byte. Example: 5 bytes give s1 bytes 0
        // to 2 and s2 bytes 2 to 4.
        int half = (secret.length + 1) / 2;
        byte[] s1 = Constants.slice(secret, 0, half);
        byte[] s2 = Constants.slice(secret, secret.length - half, half);
        byte[] md5 = pHash("HmacMD5", s1, seed, length);
        byte[] sha1 = pHash("HmacSHA1", s2, seed, length);
        for (int i = 0; i < length; i++) {
            md5[i] ^= sha1[i];
        }
        return md5;
    }

    // The TLS 1.2 PRF in strict mode, from the platform's own MAC: mode 1 SHA-256, 2 SHA-384.
    public static byte[] encryptViaReflection(byte[] secret, byte[] seed, int length, int mode) {
        // Any mode other than 2 uses SHA-256.
        return pHash(mode == 2 ? "HmacSHA384" : "HmacSHA256", secret, seed, length);
    }
}
