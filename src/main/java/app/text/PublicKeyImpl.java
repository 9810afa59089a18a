/*
 * Holds raw public key bytes with their KeyParams. Equality and hashing look only at the bytes, so
 * two keys with equal bytes and different params compare equal. getEncoded writes an identifier
 * chosen by params.kind, then the bytes as a bit string.
 */
package app.text;

import java.security.PublicKey;

public class PublicKeyImpl implements PublicKey {

    public byte[] publicBytes;
    public KeyParams params;


    public PublicKeyImpl(byte[] keyBytes, KeyParams params) {
        this.params = params;
        this.publicBytes = keyBytes;
    }


    @Override
    public boolean equals(Object otherObject) {
        // Null and objects of any other type are unequal; subclasses of PublicKeyImpl pass this
        // check.
        if (!(otherObject instanceof PublicKeyImpl))
                return false;
        PublicKeyImpl other = (PublicKeyImpl) otherObject;
        return ArrayUtil.areEqual(publicBytes, other.publicBytes);
    }

    @Override
    public int hashCode() {
        // Hashes by array contents, and a null array hashes to 0.
        return java.util.Arrays.hashCode(publicBytes);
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
        // params must be non-null, or this throws NullPointerException.
        int kind = params.kind;

        String version = "";
        // Any kind other than 3 or 4 leaves version at its initial value.
        if (kind == 3)
            version = StringTable.kind3Oid;
        else if (kind == 4)
            version = StringTable.kind4Oid;
        byte[] pk = publicBytes;
        DerOutput data;
        data = new DerOutput();

        DerOutput inner;
        inner = new DerOutput();
        inner.write(48);
        inner.write(48);
        inner.write(version);
        inner.write(false);
        // Tag 3 is the DER BIT STRING tag.
        inner.writeBitString(pk, 3);
        inner.write(false);

        data.write(inner.toBuffer());

        byte[] b = data.toBuffer().data;
        return b;
    }

}
