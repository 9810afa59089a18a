package app.text;

// Told of the TLS session: the server's certificate to accept or refuse, and status lines.
public interface SessionListener {

    /**
     * The boolean array lets the listener hand its accept or refuse decision back.
     */
    void fireSSLServerAuthentication(byte[] certificate, String fingerprint, String subject, String issuer, boolean[] accept);

    void fireSSLStatus(String message);
}
