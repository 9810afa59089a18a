/*
 * Holds raw private and public key bytes with their KeyParams and builds a DER encoding from them
 * in getEncoded. The identifier written into the encoding is chosen by params.kind, where 3 and 4
 * select StringTable entries.
 */
package app.text;

import java.security.PrivateKey;

public class PrivateKeyImpl implements PrivateKey {

    public byte[] privateBytes;
    public byte[] publicBytes;
    public KeyParams params;


    public PrivateKeyImpl(byte[] privateBytes, byte[] publicBytes, String s, KeyParams params) {
        this.params = params;
        this.privateBytes = privateBytes;
        this.publicBytes = publicBytes;
    }


    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public String getAlgorithm() {
        return CertStore.DEFAULT_ENTRY_NAME;
    }

    @Override
    public byte[] getEncoded() {
        String version = "";
        // Any kind other than 3 or 4 leaves version at its initial value.
        if (params.kind == 3)
            version = StringTable.kind3Oid;
        else if (params.kind == 4)
            version = StringTable.kind4Oid;
        byte[] secretKey = privateBytes;
        byte[] pk;
        pk = publicBytes;

        DerOutput data;
        data = new DerOutput();

        // The public bytes are written only when they are non-null and non-empty, and the same
        // flag picks the leading integer value, 1 or 0.
        boolean extraTag = (pk != null && pk.length > 0);

        DerOutput inner;
        inner = new DerOutput();
        inner.write(48);
        // Tag 2 is the DER INTEGER tag.
        inner.write(extraTag ? 1 : 0, 2);

        inner.write(48);
        inner.write(version);
        inner.write(false);

        inner.write(4);
        // The private bytes go out under tag 4, the DER OCTET STRING tag.
        inner.writeOctets(secretKey, 4);

        inner.write(false);

        // Tag 129 (0x81) is context-specific tag [1], primitive form.
        if (extraTag)
            inner.writeOctets(pk, 129);

        inner.write(false);

        data.write(inner.toBuffer());

        byte[] b = data.toBuffer().data;
        return b;
    }

}
