/*
 * Keeps a Poly1305-style accumulator over input of any length: update gathers partial 16-byte
 * blocks in buffer and hands whole blocks to processBlocks, which adds each block to the
 * accumulator h and multiplies it by r modulo 2^130-5. reset zeroes r, pad, h and buffer, so r
 * must be filled before update for the result to depend on a key. decodeWords turns bytes into
 * little-endian words for that kind of setup.
 */
package app.text;

public class Poly1305Mac {
    /**
     * Four little-endian 32-bit words of the multiplier r, read by processBlocks.
     */
    public int[] r = new int[4];
    /**
     * Accumulator as five 32-bit limbs, least significant first; h[4] holds the bits above 2^128
     * and partial reduction keeps it small.
     */
    public int[] h = new int[5];
    public int[] pad = new int[4];
    /**
     * Number of bytes waiting in buffer for a full block, 0 to 15 between calls.
     */
    public int bufferPos = 0;
    public byte[] buffer = new byte[16];
    public byte[] pending = new byte[0];

    public Poly1305Mac() {
        this.reset();
    }

    public void reset() {
        this.bufferPos = 0;

        int cp = 0;
        while (cp < 16) {
            this.buffer[cp] = 0;
            cp++;
        }

        cp = 0;
        while (cp < 4) {
            this.pad[cp] = 0;
            this.r[cp] = 0;
            cp++;
        }
        cp = 0;
        while (cp < 5) {
            this.h[cp] = 0;
            cp++;
        }
        this.pending = new byte[0];
    }

    public void update(byte[] bp, int start, int length) {
        // A zero length leaves all state untouched.
        if (length != 0) {
            // Fill a partly used buffer first; if the input cannot complete it, append and return.
            if (this.bufferPos > 0) {
                int bytesToCopy = 16 - this.bufferPos;
                if (length < bytesToCopy) {
                    System.arraycopy(bp, start, this.buffer, this.bufferPos, length);
                    this.bufferPos += length;
                    return;
                } else {
                    System.arraycopy(bp, start, this.buffer, this.bufferPos, bytesToCopy);
                    processBlocks(this.buffer, 16, 0, 1, this);
                    start += bytesToCopy;
                    length -= bytesToCopy;
                }
            }
            // Whole blocks are then absorbed straight from the input: with length 40, remainder is
            // 8, so 32 bytes go to processBlocks and 8 are buffered.
            int remainder = length % 16;
            if (length - remainder >= 16) {
                processBlocks(bp, length - remainder, start, 1, this);
                start += length - remainder;
            }
            if (remainder > 0) {
                System.arraycopy(bp, start, this.buffer, 0, remainder);
            }
            this.bufferPos = remainder;
        }
    }

    // Reads little-endian 32-bit words from src into dest
    public final void decodeWords(byte[] src, int start, int count, int[] dest) {
        // bytesLeft is the end index; count should be a multiple of 4, so count 16 fills dest[0]
        // to dest[3].
        int bytesLeft = count + start;
        int index = start;
        int destIndex = 0;
        while (index < bytesLeft) {
            dest[destIndex] = (src[index] & 255) | ((src[index + 1] << 8) & 65280) | ((src[index + 2] << 16) & 16711680) | ((src[index + 3] << 24) & -16777216);
            index += 4;
            destIndex++;
        }
    }

    /**
     * limit is a byte count consumed in 16-byte steps from start, and any tail under 16 bytes is
     * ignored; param is added into h[4] just above bit 128, which is the padding bit for a full
     * block.
     */
    public final void processBlocks(byte[] src, int limit, int start, int param, Poly1305Mac mac) {
        int[] r = mac.r;
        // m = 5*r/4 folds product terms at or above 2^130 back down, because 2^130 is congruent to
        // 5; this is exact only when the low two bits of r[1] to r[3] are zero.
        int m1 = r[1] + (r[1] >>> 2);
        int m2 = r[2] + (r[2] >>> 2);
        int m3 = r[3] + (r[3] >>> 2);
        int index = start;
        int s0 = limit;

        while (s0 >= 16) {
            // Decode 4 words from the source array using bitwise OR, shifts, and masks
            int i0 = src[index++] & 255;
            i0 |= (src[index++] << 8) & 65280;
            i0 |= (src[index++] << 16) & 16711680;
            i0 |= (src[index++] << 24) & -16777216;

            // The block is added to h with 64-bit sums, and the high half of each sum carries into
            // the next limb.
            long l1 = (mac.h[0] & 0xFFFFFFFFL) + (i0 & 0xFFFFFFFFL);
            mac.h[0] = (int) l1;

            int i1 = src[index++] & 255;
            i1 |= (src[index++] << 8) & 65280;
            i1 |= (src[index++] << 16) & 16711680;
            i1 |= (src[index++] << 24) & -16777216;

            long l2 = (mac.h[1] & 0xFFFFFFFFL) + (l1 >>> 32) + (i1 & 0xFFFFFFFFL);
            mac.h[1] = (int) l2;

            int i2 = src[index++] & 255;
            i2 |= (src[index++] << 8) & 65280;
            i2 |= (src[index++] << 16) & 16711680;
            i2 |= (src[index++] << 24) & -16777216;

            long l3 = (mac.h[2] & 0xFFFFFFFFL) + (l2 >>> 32) + (i2 & 0xFFFFFFFFL);
            mac.h[2] = (int) l3;

            int i3 = src[index++] & 255;
            i3 |= (src[index++] << 8) & 65280;
            i3 |= (src[index++] << 16) & 16711680;
            i3 |= (src[index++] << 24) & -16777216;

            long l4 = (mac.h[3] & 0xFFFFFFFFL) + (l3 >>> 32) + (i3 & 0xFFFFFFFFL);
            mac.h[3] = (int) l4;
            int[] h = mac.h;
            int i4 = h[4];
            long i4Long = (l4 >>> 32) + param + i4;
            h[4] = (int) i4Long;
            long i4Val = h[4];

            // Multiply the accumulator by r
            long lh0 = h[0] & 0xFFFFFFFFL;
            // Schoolbook product of h and r, in which every term that reaches 2^128 uses m in
            // place of r.
            long l5 = lh0 *  r[0]
                     + (h[1] & 0xFFFFFFFFL) *  m3
                     + (h[2] & 0xFFFFFFFFL) *  m2
                     + (h[3] & 0xFFFFFFFFL) *  m1;
            long lh1 = (h[0] & 0xFFFFFFFFL) *  r[1]
                     + (h[1] & 0xFFFFFFFFL) *  r[0]
                     + (h[2] & 0xFFFFFFFFL) *  m3
                     + (h[3] & 0xFFFFFFFFL) *  m2
                     + (long) h[4] *  m1;
            long lh2 = (h[0] & 0xFFFFFFFFL) *  r[2]
                     + (h[1] & 0xFFFFFFFFL) *  r[1]
                     + (h[2] & 0xFFFFFFFFL) *  r[0]
                     + (h[3] & 0xFFFFFFFFL) *  m3
                     + (long) h[4] *  m2;
            long lh3 = (h[0] & 0xFFFFFFFFL) *  r[3]
                     + (h[1] & 0xFFFFFFFFL) *  r[2]
                     + (h[2] & 0xFFFFFFFFL) *  r[1]
                     + (h[3] & 0xFFFFFFFFL) *  r[0]
                     + (long) h[4] *  m3;
            // h[4] is only a few bits after reduction, so only its product with r[0] stays in the
            // top limb.
            long lh4 = i4Val *  r[0];

            // Carries run upward through the limbs, and the overflow gathers in h[4].
            h[0] = (int) l5;
            long carry1 = (l5 >>> 32) + lh1;
            h[1] = (int) carry1;
            long carry2 = (carry1 >>> 32) + lh2;
            h[2] = (int) carry2;
            long carry3 = (carry2 >>> 32) + lh3;
            h[3] = (int) carry3;
            h[4] = (int) ((carry3 >>> 32) + lh4);

            // Partial reduce mod (2^130 - 5)
            int u = (h[4] >>> 2) + (h[4] & -4);
            h[4] &= 3;
            h[0] += u;
            // d1 is 1 exactly when adding u wrapped h[0] past 2^32, found without branches, and
            // each later limb passes its carry on the same way.
            int d1 = ((((h[0] - u) ^ u) | (h[0] ^ u)) ^ h[0]) >>> 31;
            h[1] += d1;
            int d2 = (((d1 ^ (h[1] - d1)) | (h[1] ^ d1)) ^ h[1]) >>> 31;
            h[2] += d2;
            int d3 = (((d2 ^ (h[2] - d2)) | (h[2] ^ d2)) ^ h[2]) >>> 31;
            h[3] += d3;
            h[4] += (((d3 ^ (h[3] - d3)) | (h[3] ^ d3)) ^ h[3]) >>> 31;
            s0 -= 16;
        }
    }
}
