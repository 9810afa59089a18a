package app.text;

import java.security.PrivateKey;
import java.security.PublicKey;

// The keys of an EC or EdDSA certificate, for signing and verifying.
public class Message2 {

    public PrivateKey privateKey;
    public PublicKey publicKey;
}
