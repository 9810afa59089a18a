/*
 * Fixes the 384-bit variant of the shared long-word digest by setting its output length and
 * loading eight 64-bit starting state words on every reset.
 */
package app.text;

public class Sha384Digest extends LongDigest {

    public Sha384Digest() {
        digestLength = 384;
        reset();
    }

    @Override
    public Object clone() {

        Sha384Digest d = new Sha384Digest();
        // Copies the running state, so the clone can finish a hash independently.
        copyTo(d);
        
        return d;
    }

    @Override
    public void reset() {
        super.reset();
        
        // The low 32 bits of each word match the words in Sha224Digest.
        state[0] = 0xcbbb9d5dc1059ed8L;
        state[1] = 0x629a292a367cd507L;
        state[2] = 0x9159015a3070dd17L;
        state[3] = 0x152fecd8f70e5939L;
        state[4] = 0x67332667ffc00b31L;
        state[5] = 0x8eb44a8768581511L;
        state[6] = 0xdb0c2e0d64f98fa7L;
        state[7] = 0x47b5481dbefa4fa4L;
    }
}
