/*
 * Collects input bytes in an Asn1String buffer and passes them to onCopy in chunks of exactly
 * limit bytes once enough have arrived. The copied field marks how much of the buffer has already
 * been passed on. Subclasses override onCopy to receive each chunk.
 */
package app.text;

import java.util.Arrays;

public class BoundedCopier {
    public Asn1String buffer = new Asn1String();
    public int limit;
    public int copied;

    public BoundedCopier() {
        this.reset();
    }

    public void reset() {
        this.buffer.clear();
        this.limit = 0;
        this.copied = 0;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int transfer(byte[] bs, int offset, int length) {
        this.buffer.append(Arrays.copyOfRange(bs, offset, offset + length), length);
        int consumed = offset;

        // A limit of zero turns chunking off, so bytes are only buffered.
        while(this.limit > 0 && length > 0) {
            int available = this.buffer.data.length() - this.copied;
            // If fewer than limit bytes are waiting, all remaining input counts as consumed and
            // stays buffered.
            if (this.limit > available) {
                consumed += length;
                break;
            }

            int copy = this.limit;
            // For example, with an empty buffer, length 10 and limit 4, each pass consumes 4 and
            // then 4, then the last 2 break out, returning 10.
            consumed += this.limit + length + this.copied - this.buffer.data.length();
            length -= this.limit + length + this.copied - this.buffer.data.length();
            this.onCopy(this.buffer.getBytes(), this.copied, copy);
            this.copied += copy;
        }

        return consumed - offset;
    }

    public void onCopy(byte[] bs, int offset, int length) {
    }
}
