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
        if (params.kind == 3)
            version = StringTable.kind3Oid;
        else if (params.kind == 4)
            version = StringTable.kind4Oid;
        byte[] secretKey = privateBytes;
        byte[] pk;
        pk = publicBytes;

        DerOutput data;
        data = new DerOutput();

        boolean extraTag = (pk != null && pk.length > 0);

        DerOutput data2;
        data2 = new DerOutput();
        data2.write(48);
        data2.write(extraTag ? 1 : 0, 2);

        data2.write(48);
        data2.write(version);
        data2.write(false);

        data2.write(4);
        data2.writeOctets(secretKey, 4);

        data2.write(false);

        if (extraTag)
            data2.writeOctets(pk, 129);

        data2.write(false);

        data.write(data2.toBuffer());

        byte[] b = data.toBuffer().data;
        return b;
    }

}
