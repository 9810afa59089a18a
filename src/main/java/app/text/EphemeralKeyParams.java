package app.text;

// Parameters of an ephemeral key exchange: the key size.
public class EphemeralKeyParams {

    public int keySize;
}
