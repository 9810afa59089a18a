/*
 * Loads a PKCS#12 store from bytes with the password field and exposes its certificates and one
 * private key. initialize must run first: it fills store and the inherited certificate list, and
 * loadCertificate then adds the key to the record the base class builds. Each failure inside the
 * try blocks becomes error 271.
 */
package app.text;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

// A PKCS#12 (PFX) store, opened through the JDK's KeyStore.
public class BasicCryptoProvider extends CryptoProvider {

    public final boolean checkTime;
    public KeyStore store;
    /**
     * Empty until set; both initialize and loadCertificate use it, for the store and for its keys.
     */
    public char[] password = new char[0];

    public BasicCryptoProvider(boolean checkTime) {
        this.checkTime = checkTime;
    }

    @Override
    public void initialize(int type, byte[] content, String name) {
        this.type = type;
        this.content = content;
        this.name = name;
        try {
            store = KeyStore.getInstance("PKCS12");
            store.load(new ByteArrayInputStream(content), password);
            for (Enumeration<String> e = store.aliases(); e.hasMoreElements(); ) {
                java.security.cert.Certificate c = store.getCertificate(e.nextElement());
                if (c instanceof X509Certificate) {
                    certificates.add((X509Certificate) c);
                }
            }
        } catch (Exception e) {
            throw new CryptoException(e, 271, CryptoException.textOf(e));
        }
    }

    @Override
    public CertificateRecord loadCertificate(String alias, byte[] password) {
        CertificateRecord record = super.loadCertificate(alias, password);
        try {
            for (Enumeration<String> e = store.aliases(); e.hasMoreElements(); ) {
                String name = e.nextElement();
                // Only the first key entry in alias order is taken. Its key is read with the
                // password field, not the password argument, which goes only to the base class.
                if (store.isKeyEntry(name)) {
                    PrivateKey key = (PrivateKey) store.getKey(name, this.password);
                    record.keyData = key.getEncoded();
                    break;
                }
            }
        } catch (Exception e) {
            throw new CryptoException(e, 271, CryptoException.textOf(e));
        }
        return record;
    }
}
