/*
 * Configuration with 512-bit output and a 72-byte block size.
 */
package app.text;

public class Sha3512Config extends BaseConfig {
    public Sha3512Config() {
        this.bitLength = 512;
        this.blockSize = 72;
    }
}
