package nts;

import app.text.CertStore;

// Turns a stored certificate into the message the security state takes.
public class CertConverter {

    /**
     * Each call builds a new CertMessage from store as it is then.
     */
    public static CertMessage convert(CertStore store) {
        return new CertMessage(store);
    }
}
