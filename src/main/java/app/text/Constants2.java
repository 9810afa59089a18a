package app.text;

// Shared constants of the certificate store.
public class Constants2 {

    public static final byte[] DEFAULT_BYTES = new byte[0];
    public static final byte[] EMPTY_BYTES = DEFAULT_BYTES;
    public static final byte[] EMPTY = DEFAULT_BYTES;
    // The form of names asked from a provider: the RFC 2253 distinguished name.
    public static final String NAME_FORMAT = javax.security.auth.x500.X500Principal.RFC2253;
}
