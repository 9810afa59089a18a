/*
 * Fixes the 224-bit variant of the shared integer digest by setting its output length and loading
 * its own eight starting state words on every reset.
 */
package app.text;

public class Sha224Digest extends IntDigest {

    public Sha224Digest() {
        digestLength = 224;
        reset();
    }

    @Override
    public Object clone() {

        Sha224Digest d = new Sha224Digest();
        // Copies the current state into the fresh instance, so the clone continues mid-hash.
        copyTo(d);

        return d;
    }
    
    @Override
    public void reset() {
        // Runs before the assignments, so these words are the state after reset.
        super.reset();
        
        state[0] = 0xc1059ed8;
        state[1] = 0x367cd507;
        state[2] = 0x3070dd17;
        state[3] = 0xf70e5939;
        state[4] = 0xffc00b31;
        state[5] = 0x68581511;
        state[6] = 0x64f98fa7;
        state[7] = 0xbefa4fa4;
    }
}
