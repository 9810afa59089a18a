package app.text;

import java.security.PrivateKey;

public class CertStore extends BaseCodec {

    public static final String ALIAS_PREFIX;
        public static final String FORMAT_NAME;
        public static final String ALGORITHM;

    public byte[] encoded = Constants2.EMPTY;
    public String alias2 = "";
    public String name = "";
    public String alias = "";
    public int type = 0;
    public CertificateRecord certificate = null;
    public CryptoProvider certProcessor = null;
    public boolean initialized = false;

            public byte[] getEncoded() {
        if (encoded == null || encoded.length == 0) {
            byte[] data = getCertificateBytes();
            // types 13 and 10 keep the certificate bytes as they are
            if (type == 13 || type == 10) {
                encoded = data;
            } else {
                                if (data.length > 0) {
                    encoded = Constants.transform(data,
                            ErrorMessages.decodeXorString("", 817, 11, 23));
                }
            }
        }
        return encoded;
    }

        public byte[] getCertificateBytes() {
        if (certificate == null) return Constants2.EMPTY;
        return certificate.data;
    }

    public String getDecryptedText() {
        if (certProcessor == null) return "";
        return certProcessor.decrypt(alias, encoded);
    }

    public PrivateKey getPrivateKey() {
        if (certProcessor == null) return null;
        if (certProcessor instanceof AliasedCryptoProvider) {
            ((AliasedCryptoProvider) certProcessor).alias = alias2;
        }
        return certProcessor.loadPrivateKey(certificate.keyData);
    }

    public void setOptionsByName(String optionsStr) {
        if (!initialized) {
            throw new CryptoException(null, 202, ErrorMessages.decodeXorString("", 1109, 58, 106));
        }
        int[] flags = Loader.flagValues;
        String[] flagNames = Constants.split(optionsStr, "");
        int result = 0;
        for (int i = 0; i < flagNames.length; i++) {
            String name = flagNames[i].trim();
            for (int j = 0; j < Loader.flagNames.length; j++) {
                if (name.equalsIgnoreCase(Loader.flagNames[j])) {
                    result |= Loader.flagValues[j];
                }
            }
        }
        process(result);
    }
}
