/*
 * Produces an RC4-style keystream. initKey builds a 256-entry permutation from the key. write then
 * overwrites each byte of the given array with the next keystream byte, keeping the two indices in
 * state between calls.
 */
package app.text;

public class Rc4Cipher extends RandomSource {
    public int[] sbox = new int[256];
    public int[] state = new int[]{0, 0};

    @Override
    public void write(byte[] data) {
        if (data == null || data.length <= 0) {
            return;
        }

        int i = this.state[0];
        int j = this.state[1];

        for (int n = 0; n < data.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + this.sbox[i]) & 0xFF;

            // Swap
            int tmp = this.sbox[i];
            this.sbox[i] = this.sbox[j];
            this.sbox[j] = tmp;

            int k = this.sbox[(this.sbox[i] + this.sbox[j]) & 0xFF];
            data[n] = (byte) (k & 0xFF);
        }

        // Saving i and j lets a later call carry on the same stream.
        this.state[0] = i;
        this.state[1] = j;
    }

    public void initKey(byte[] keyBytes) {
        this.state[0] = this.state[1] = 0;

        // A null or empty key resets the indices but leaves sbox as it was, which is all zeros if
        // it was never keyed.
        if (keyBytes == null || keyBytes.length == 0) {
            return;
        }

        for (int i = 0; i < 256; i++) {
            this.sbox[i] = i;
        }

        int k = 0;
        for (int i = 0; i < 256; i++) {
            // Key bytes are signed, so a byte of 0x80 adds -128; the mask still keeps k within 0
            // to 255.
            k = (k + this.sbox[i] + (keyBytes[i % keyBytes.length])) & 0xFF;

            // Swap
            int tmp = this.sbox[i];
            this.sbox[i] = this.sbox[k];
            this.sbox[k] = tmp;
        }
    }
}
