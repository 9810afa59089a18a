/*
 * Keeps a store's certificates in a Vector and answers lookups by subject or issuer name through
 * linear scans; a null or empty name matches the first certificate, or every certificate when
 * listing. initialize parses the content with the JDK's X.509 factory, and loadPrivateKey takes
 * the key algorithm from the first certificate's public key. JDK failures are rethrown as
 * CryptoException with code 271, or 274 when listing.
 */
package app.text;

import java.io.ByteArrayInputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Vector;

// Loads the certificates of a store through the JDK (X.509 certificates, PKCS#8 keys) and keeps them.
public class CryptoProvider {

    public int type;
    public byte[] content = Constants.EMPTY;
    public String name = "";
    public final Vector<X509Certificate> certificates = new Vector<>();

    public void initialize(int type, byte[] content, String name) {
        this.type = type;
        this.content = content;
        this.name = name;
        // Null or empty content leaves the list as it was. Parsed certificates are added to those
        // already held, so a second initialize keeps both sets.
        if (content != null && content.length > 0) {
            try {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                // generateCertificates reads each certificate of a PEM or DER stream in turn.
                for (Object c : factory.generateCertificates(new ByteArrayInputStream(content))) {
                    certificates.add((X509Certificate) c);
                }
            } catch (Exception e) {
                throw new CryptoException(e, 271, CryptoException.textOf(e));
            }
        }
    }

    public void addCertificate(X509Certificate certificate) {
        certificates.add(certificate);
    }

    public X509Certificate find(String subject) {
        for (X509Certificate c : certificates) {
            // The first match wins; names are compared as exact strings, so a name that differs
            // only in spacing or attribute order does not match.
            if (subject == null || subject.length() == 0 || c.getSubjectDN().getName().equals(subject)) {
                return c;
            }
        }
        return null;
    }

    public static CertificateRecord toRecord(X509Certificate c) {
        CertificateRecord record = new CertificateRecord();
        if (c == null) {
            // A missing certificate gives an empty record rather than null.
            return record;
        }
        try {
            record.data = c.getEncoded();
        } catch (Exception e) {
            throw new CryptoException(e, 271, CryptoException.textOf(e));
        }
        record.path = c.getSubjectDN().getName();
        record.text = c.toString();
        record.validFrom = DateConverter.formatDate(c.getNotBefore(), DateConverter.PATTERN_U);
        record.validTo = DateConverter.formatDate(c.getNotAfter(), DateConverter.PATTERN_U);
        return record;
    }

    public CertificateRecord loadCertificate(String alias, byte[] password) {
        // The alias is looked up as a subject name.
        return toRecord(find(alias));
    }

    public CertificateRecord getCertificate(String subject, String format) {
        return toRecord(find(subject));
    }

    public PublicKey loadPublicKey(String alias, byte[] encoded) {
        X509Certificate c = find(alias);
        return c == null ? null : c.getPublicKey();
    }

    public PrivateKey loadPrivateKey(byte[] keyData) {
        if (keyData == null || keyData.length == 0) {
            return null;
        }
        X509Certificate c = find(null);
        // The key algorithm comes from the first held certificate, and is RSA when none is held.
        // keyData must be PKCS#8 DER.
        String algorithm = c == null ? "RSA" : c.getPublicKey().getAlgorithm();
        try {
            return KeyFactory.getInstance(algorithm).generatePrivate(new PKCS8EncodedKeySpec(keyData));
        } catch (Exception e) {
            throw new CryptoException(e, 271, CryptoException.textOf(e));
        }
    }

    // The certificates of the store below path, each as a store of its own.
    public CertStore[] listChildren(String path) {
        Vector<CertStore> children = new Vector<>();
        for (X509Certificate c : certificates) {
            // Each certificate whose issuer name equals path is encoded again and given its own
            // CertStore.
            if (path == null || path.length() == 0 || c.getIssuerDN().getName().equals(path)) {
                try {
                    children.add(new CertStore(c.getEncoded()));
                } catch (Exception e) {
                    throw new CryptoException(e, 274, CryptoException.textOf(e));
                }
            }
        }
        return children.toArray(new CertStore[0]);
    }

    public String decrypt(String alias, byte[] encoded) {
        // Decodes with the platform's default charset.
        return new String(encoded);
    }

    public String getAlias(String prefix) {
        return prefix + name;
    }

    public java.security.cert.Certificate[] getCertificateChain(String alias) {
        // Returns every held certificate in the order added.
        return certificates.toArray(new java.security.cert.Certificate[0]);
    }
}
