package app.text;

public class ByteBlock extends Hmac {
    public ByteBlock(byte[] key) {
        super(OidUtil.encode(0, 4, 127), key);
    }
}
