package app.text;

// A loaded certificate: its encoding, private key encoding, path in the store, text and validity.
public class CertificateRecord {

    public static final String ALIAS_PREFIX = "";
    public byte[] data = Constants2.EMPTY;
    public byte[] keyData = Constants2.EMPTY;
    public String path = "";
    public String text = "";
    public String validFrom = "";
    public String validTo = "";
}
