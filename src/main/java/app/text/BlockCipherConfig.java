package app.text;

// A cipher of the factory that the JDK runs like the other symmetric ciphers.
public class BlockCipherConfig extends SymmetricCipher {

    public BlockCipherConfig(String algorithm, String provider) {
        // algorithm and provider go to SymmetricCipher unchanged.
        super(algorithm, provider);
    }
}
