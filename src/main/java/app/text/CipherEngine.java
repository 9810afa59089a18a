/*
 * Passes the IV, mode, padding and feedback size to the base cipher and expands the key into a
 * four-word state, and processBlock applies the given number of rounds to the inherited block.
 */
package app.text;

public class CipherEngine extends BaseCipher {
    public int[] state = new int[4];
    public int rounds = 32;

    public CipherEngine(byte[] key, byte[] iv, int mode, int padding, int rounds, int feedbackSize) {
        super(iv, 8, 8, mode, padding, feedbackSize);
        TeaUtil.expandKey(key, this.state);
        this.rounds = rounds;
        this.initialized = true;
    }

    @Override
    public void processBlock() {
        TeaUtil.applyRounds(this.block, this.state, this.rounds);
    }
}
