package app.text;

import java.util.Hashtable;

// A PEM or DER store; keeps the certificates it made by name.
public class TableHolder extends CryptoProvider {

    public final Hashtable table = new Hashtable();

    public CertificateRecord createCertificate(String subject, String issuer, String serial, byte[] key, String encoded) {
        CertificateRecord record = getCertificate(subject, Constants.NAME_FORMAT);
        // Records are keyed by encoded, not subject, so the same encoded text replaces the earlier
        // record. Hashtable throws NullPointerException for a null key or value.
        table.put(encoded, record);
        return record;
    }
}
