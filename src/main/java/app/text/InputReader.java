/*
 * Reads one X.509 certificate with the JDK's CertificateFactory, records whether the bytes were
 * PEM text or DER, and turns each subject alternative name into text. Each name goes both into the
 * content's name list and, as a Node, into entries. load only forwards to parse.
 */
package app.text;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

// Reads a certificate (DER or PEM) to tell its store type and list the names it holds.
public class InputReader {

    public static class Header {
        public boolean signed;
        public boolean timestamped;

        public boolean isSigned() {
            return signed;
        }

        public boolean isTimestamped() {
            return timestamped;
        }
    }

    public static class Content {
        public final CertificateInfo info = new CertificateInfo();
    }

    private final Header header = new Header();
    private final Content content = new Content();
    private final Vector entries = new Vector();
    private X509Certificate certificate;
    private int type = 0;
    public String alias = "";

    public void load(byte[] data, String name) {
        parse(data, name);
    }

    public void parse(byte[] data, String name) {
        try {
            // Any parse failure leaves certificate null, so isLoaded turns false, and returns
            // before type or the lists are touched.
            certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(data));
        } catch (Exception e) {
            certificate = null;
            return;
        }
        // PEM starts with the '-' of its armor line, giving 7; any other first byte gives 9.
        type = data.length > 0 && data[0] == '-' ? 7 : 9;
        try {
            Collection<List<?>> names = certificate.getSubjectAlternativeNames();
            if (names != null) {
                for (List<?> n : names) {
                    String text = String.valueOf(n.get(1));
                    // Nothing clears these lists, so a second parse appends to the first's names.
                    content.info.names.add(text);
                    CertificateEntry entry = new CertificateEntry();
                    EntryParser.parse(entry, text);
                    entries.add(new Node(entry));
                }
            }
        } catch (Exception e) {
            // Failures while reading names throw code 271, unlike the silent return for an
            // unreadable certificate.
            throw new CryptoException(e, 271, CryptoException.textOf(e));
        }
    }

    public int getType() {
        return type;
    }

    public boolean isLoaded() {
        return certificate != null;
    }

    public Header getHeader() {
        return header;
    }

    public Content getContent() {
        return content;
    }

    public Vector getEntries() {
        return entries;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
