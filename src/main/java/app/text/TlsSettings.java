package app.text;

import javax.net.ssl.SSLSocketFactory;

/**
 * Settings for TLS connections.
 */
public class TlsSettings {
    /**
     * Specifies the factory for SSL sockets.
     */
    public SSLSocketFactory sslSocketFactory = null;
    public CertStore handler = null;
    public boolean verifyPeer = false;

}
