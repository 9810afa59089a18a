package app.text;

// The key pair kind of the named algorithm.
public class BlockWriter extends BlockHeader {

    public BlockWriter(String algorithm) {
        // keySize stays 0 until it is set.
        this.algorithm = algorithm;
    }
}
