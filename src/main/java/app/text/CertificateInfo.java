package app.text;

import java.util.Vector;

// The names a certificate holds and the entry parsed from the first one.
public class CertificateInfo {

    public CertificateEntry entry;
    /**
     * A raw Vector: elements come back as Object and need a cast.
     */
    public Vector names = new Vector();
}
