/*
 * Converts between a dotted object identifier string and DER content under tag 6, encoding through
 * DerOutput.encodeOid. Decoding reads base-128 sub-identifiers from content, where a set 0x80 bit
 * means more bytes follow, splits the first one into two arcs, and joins every arc with dots.
 */
package app.text;

import nts.ErrorMessages;
import text.StringAppender;

import java.util.Objects;

/**
 DER object identifier element.
*/
public class ObjectIdentifier extends Element {

    public String oid;

    public ObjectIdentifier() {
        super();
        tag = 6;
    }

    @Override
    public void encode(DerOutput data) {
        Objects.requireNonNull(data);
        byte[] b = DerOutput.encodeOid(oid);
        data.write(b, 6);
    }

    @Override
    public void decode() {

        int[] arcs;
        // Slot 0 is reserved and count stops at 0xff, so at most 254 sub-identifiers are accepted.
        int[] arcBuffer = new int[255];
        int remaining = length;
        int pos = 0;
        int i;
        // Slot 0 is kept free for the first arc, split off below.
        int count = 1;

        if (remaining == 0)
            throw new CryptoException(null, 446,
                ErrorMessages.decodeXorString("", 162, 15, 35));

        // Decode the bytes.
        while (remaining > 0) {
            int value = 0;

            // Read 7 bit quantities and accumulate them into 'value'
            int b;
            do {
                b = content[pos++] & 0xff;
                // Rejects a value whose top seven bits are set, since shifting it left by 7 would
                // lose those bits.
                if ((value & 0xfe000000) != 0)
                    throw new CryptoException(null, 446,
                        ErrorMessages.decodeXorString("", 177, 40, 69));
                value <<= 7;
                value += b & 0x7f;
                remaining--;
            } while ((b & 0x80) != 0);
            if (count == 0xff)
                throw new CryptoException(null, 446,
                    StringAppender.appendSubstring("", 249, 19, 22, new StringBuilder().append(ErrorMessages.decodeXorString("", 217, 32, 121)).append(0xff)));
            arcBuffer[count++] = value;
        }

        arcs = new int[count];
        System.arraycopy(arcBuffer, 0, arcs, 0, count);

        // Split the first sub-identifier into the first two arcs.
        int first = arcs[1];

        arcs[0] = first / 40;
        arcs[1] = first % 40;
        StringBuffer result = new StringBuffer();
        i = 0;

        while (i < count) {
            // Masking to long prints an arc that filled all 32 bits as an unsigned number rather
            // than a negative one.
            result.append(arcs[i] & 0xffffffffL);
            if (i < count - 1)
                result.append('.');
            i++;
        }
        oid = result.toString();
    }

}
