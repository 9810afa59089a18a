/*
 * Encodes a byte payload under tag 3 and refuses to write when the leading unused-bit count byte
 * is missing or above 7.
 */
package app.text;

import nts.ErrorMessages;

import java.util.Objects;

public class TypedBytesCodec extends Element {

    public TypedBytesCodec() {
        tag = 3;
    }

    @Override
    public void encode(final DerOutput derOut) {
        final byte[] contents = content;
        final int tag = this.tag;
        Objects.requireNonNull(derOut);

        // the first byte holds the unused bit count, which must be 0..7
        if ((contents == null) || (contents.length == 0) || (contents[0] > 7)) {
            // A null or empty content also fails here, because there is no leading count byte to
            // read.
            throw new CryptoException(null, 445, ErrorMessages.decodeXorString("", 373, 15, 14));
        }

        derOut.writeTagged(contents, tag);
    }

    public TypedBytesCodec(byte[] payload) {
        tag = 3;
        // The array is stored as given, so later changes the caller makes to it show up in what
        // encode writes.
        content = payload;
    }
}
