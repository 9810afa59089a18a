package app.text;

import java.security.cert.X509Certificate;
import java.util.Hashtable;

public class SocketSession extends ConfigStore {
    public boolean closed2;
    public String realm;
    public String peerHost;
    public String lastMessage;
    public Hashtable headers;
    public int flags2;
    public String[] cookies;
    public CertStore input;
    public CertStore output2;
    public boolean connected;
    public String cipherName;
    public CertStore listener;
    public ConfigStore listener2;
    public boolean closed4;

    public SocketSession(final ConfigStore listener, final Object o) {
        super(o);
        this.closed2 = false;
        this.peerHost = (this.realm = DEFAULT_HOST);
        this.lastMessage = "";
        this.headers = new Hashtable(6);
        this.flags2 = 4032;
        this.cookies = new String[] { "" };
        this.input = null;
        this.output2 = null;
        this.connected = false;
        this.cipherName = "";
        this.listener = null;
        this.listener2 = listener;
        this.closed4 = (ConfigStore.versionNumber >= 5.0);
    }

    // Reports and rethrows a stored error once, clearing it first.
    public void rethrowError() {
        if (this.pendingError != null) {
            this.fireSSLStatus(this.pendingError.getMessage());
            final ProtocolException pendingError = this.pendingError;
            this.pendingError = null;
            throw pendingError;
        }
    }

    public String getFingerprint(final X509Certificate x509Certificate) {
        try {
            final byte[] encoded = x509Certificate.getEncoded();
            final String text = Constants.DEFAULT_TEXT;
            return Constants.toHex(Constants.digest(encoded, StringCodec.decode("", 506, 11, 67)));
        }
        catch (final Exception ex) {
            return "";
        }
    }
}
