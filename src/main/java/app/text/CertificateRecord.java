package app.text;

// A loaded certificate: its encoding, private key encoding, path in the store, text and validity.
public class CertificateRecord {

    public static final String ALIAS_PREFIX = "";
    /**
     * Every field starts empty rather than null, so a fresh record needs no null checks.
     */
    public byte[] data = Constants.EMPTY;
    public byte[] keyData = Constants.EMPTY;
    public String path = "";
    public String text = "";
    public String validFrom = "";
    public String validTo = "";
}
