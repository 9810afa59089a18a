/*
 * Adapts the JDK's Mac to MacEngine: the constructor picks the algorithm and sets bits,
 * engineSetKey initializes it, and update, final and reset pass straight through.
 */
package app.text;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

// A MAC of the named algorithm, done by the JDK's Mac.
public class JdkMac extends MacEngine {

    private final Mac mac;

    public JdkMac(String algorithm) {
        try {
            mac = Mac.getInstance(algorithm);
        } catch (Exception e) {
            throw new DecodeException(e.getMessage());
        }
        // For example, HmacSHA256's 32-byte output gives 256.
        bits = mac.getMacLength() * 8;
    }

    @Override
    public void engineSetKey(byte[] key) {
        this.key = key.clone();
        try {
            // An empty key becomes one zero byte, since SecretKeySpec rejects empty keys; the key
            // field keeps the empty copy.
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, mac.getAlgorithm()));
        } catch (Exception e) {
            throw new DecodeException(e.getMessage());
        }
    }

    @Override
    public void engineUpdate(byte[] input, int offset, int length) {
        mac.update(input, offset, length);
    }

    @Override
    public byte[] engineDoFinal() {
        return result = mac.doFinal();
    }

    @Override
    public void engineReset() {
        mac.reset();
    }
}
