package app.text;

// Labels and names of the TLS handshake, from the hidden string table (empty in this build).
public class CommandNames {

    public static final byte[] CLIENT_FINISHED_LABEL = new byte[0];
    public static final byte[] SERVER_FINISHED_LABEL = new byte[0];
    public static final byte[] CLIENT_VERIFY_CONTEXT = new byte[0];
    public static final byte[] SERVER_VERIFY_CONTEXT = new byte[0];
    public static final byte[] SSL3_CLIENT_SENDER = new byte[0];
    public static final byte[] SSL3_SERVER_SENDER = new byte[0];

    public static byte[] concat(byte[] a, byte[] b) {
        // Neither may be null; a then b, e.g. 2 and 3 bytes give 5.
        byte[] all = new byte[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    // The digest name of a TLS 1.2 signature scheme.
    public static String signatureAlgorithmName(int scheme) {
        return "";
    }
}
