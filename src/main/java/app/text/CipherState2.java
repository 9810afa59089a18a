package app.text;

public class CipherState2 {
    public CipherSuite suite = null;
    public int suiteId;
    public boolean needsReset = false;
    public long sequence = 0;
    public boolean encrypting = true;

    public CipherState2() {
        suiteId = 0;
    }

    public void selectSuite(int suiteId) {
        CipherSuite template = (CipherSuite) CipherSuite.registry.get(suiteId);
        suite = (template != null) ? template.create(encrypting) : null;
    }

    public void markReset() {
        needsReset = true;
        sequence = 0;
    }

    public void processRecord(byte[] mixIn1, byte[] mixIn2) {
        CipherSuite s = suite;
        if (mixIn2 != null && mixIn2.length > 0) {
            CipherConfig cfg = s.config;
            if (cfg instanceof CipherConfig) {
                ((CipherConfig) cfg).setIv(mixIn2);
            } else {
                cfg.setIv(mixIn2);
            }
        }
        CodecDefaults.initCipher(s.config, mixIn1);
    }

    public long nextSequence() {
        return sequence++;
    }
}
