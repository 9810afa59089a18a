package app.text;

// A key pair kind: algorithm and key size.
public class BlockHeader {

    /**
     * Both fields start unset: algorithm is null and keySize is 0.
     */
    public String algorithm;
    public int keySize;
}
