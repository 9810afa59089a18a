/*
 * Holds one connection's cipher and sequence state. selectSuite must run before initCipher, which
 * reads suite.config to apply an optional IV and then the key. Only a non-empty IV array is
 * applied. nextSequence hands out the current number, then increments it; markReset sets it back
 * to zero.
 */
package app.text;

public class ConnectionState {
    public CipherSuite suite = null;
    public int suiteId;
    public boolean needsReset = false;
    public long sequence = 0;
    public boolean encrypting = true;

    public ConnectionState() {
        suiteId = 0;
    }

    public void selectSuite(int suiteId) {
        CipherSuite template = (CipherSuite) CipherSuite.registry.get(suiteId);
        // An unknown id leaves suite null rather than keeping the previous one.
        suite = (template != null) ? template.create(encrypting) : null;
    }

    public void markReset() {
        needsReset = true;
        sequence = 0;
    }

    public void initCipher(byte[] key, byte[] iv) {
        CipherSuite s = suite;
        if (iv != null && iv.length > 0) {
            CipherConfig cfg = s.config;
            if (cfg instanceof CipherConfig) {
                ((CipherConfig) cfg).setIv(iv);
            } else {
                cfg.setIv(iv);
            }
        }
        CodecDefaults.initCipher(s.config, key);
    }

    public long nextSequence() {
        return sequence++;
    }
}
