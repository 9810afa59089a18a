package app.text;

public class BlockCipherStream extends BaseCipher {

    // key words, round count and counter
    public int[] keyWords = new int[4];
    public int rounds = 0x20;
    public int counter = 0;

    public BlockCipherStream(final byte[] keyBytes, final byte[] initVector, final int blockMode, final int encMode, final int roundCount, final int initialCounter, final int iter) {

        // 8-byte blocks
        super(initVector, 8, 8, blockMode, encMode, iter);

        // initialize words of key bytes
        CipherUtil.expandKey(keyBytes, keyWords);

        // round count, counter
        rounds = roundCount;
        counter = initialCounter;

        // encryption
        forEncryption = true;
    }

    @Override
    public void processBlock() {

        // transform state block bytes
        CipherUtil.transformBlock(block, keyWords, rounds, counter);
    }
}
