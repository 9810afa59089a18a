package app.text;

public class CipherEngine extends BaseCipher {
    public int[] state = new int[4];
    public int rounds = 32;

    public CipherEngine(byte[] key, byte[] nonce, int counterMode, int counterOffset, int rounds, int counterSize) {
        super(nonce, 8, 8, counterMode, counterOffset, counterSize);
        CipherUtil2.expandKey(key, this.state);
        this.rounds = rounds;
        this.initialized = true;
    }

    @Override
    public void processBlock() {
        CipherUtil2.applyRounds(this.block, this.state, this.rounds);
    }
}
