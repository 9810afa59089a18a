package app.text;

import java.security.PublicKey;

public class CertStore extends BaseCodec {

    public static final String ALGORITHM;
    public static final String FORMAT_NAME;
    public static final String ALIAS_PREFIX;

    public byte[] encoded = Constants2.DEFAULT_ENCODED;
    public String alias = "";
    public int index = -1;
    public CertificateRecord certificate = null;
    public CryptoProvider certProcessor = null;
    public boolean initialized = false;

    public CertStore() {
        initialized = true;
        certificate = new CertificateRecord();
    }

    public PublicKey getPublicKey() {
        if (certProcessor == null) {
            return null;
        }
        return certProcessor.loadPublicKey(alias, encoded);
    }

    public CertStore[] getChildren() {
        if (certProcessor == null) {
            return null;
        }
        try {
            return certProcessor.listChildren(certificate.path);
        } catch (Exception e) {
            // Any failure from the provider is rethrown with error code 274
            throw new CodecException(null, 274,
                    ChallengeUiUtils.decodeXorString("", 779, 38, 89) +
                            CodecException.describe(e));
        }
    }

    public String getDetails() {
        if (certificate == null) {
            return "";
        }
        return certificate.text;
    }

}
