package nts;

import app.text.CertStore;

// A certificate handed to the security state: its encoding and public key.
public class CertMessage {

    public final byte[] encoded;
    public final java.security.PublicKey publicKey;

    /**
     * Both values are read from store once, at construction.
     */
    public CertMessage(CertStore store) {
        this.encoded = store.getCertificateBytes();
        this.publicKey = store.getPublicKey();
    }
}
