package app.text;

// Parameters of an ephemeral key exchange: the key size.
public class AbstractCodec2 {

    public int keySize;
}
