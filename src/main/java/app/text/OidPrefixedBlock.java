package app.text;

public class OidPrefixedBlock extends Hmac {

    public OidPrefixedBlock(byte[] key) {
        super(OidUtil.build(0, 6, 2), null);
    }

}
