package app.text;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

// Makes key pairs of the named algorithm through the JDK.
public class BlockWriter extends BlockHeader {

    public BlockWriter(String algorithm) {
        this.algorithm = algorithm;
    }

    public KeyPair generate() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
            if (keySize > 0) {
                generator.initialize(keySize);
            }
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new CryptoException(e, 0, CryptoException.textOf(e));
        }
    }
}
