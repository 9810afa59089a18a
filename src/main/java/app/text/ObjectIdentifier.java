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
        String oid2 = oid;
        Objects.requireNonNull(data);
        byte[] b = DerOutput.encodeOid(oid2);
        data.write(b, 6);
    }

    @Override
    public void decode() {

        int[] a;
        int[] a2 = new int[255];
        int remaining = length;
        int pos = 0;
        int count2;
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
            a2[count++] = value;
        }

        a = new int[count];
        System.arraycopy(a2, 0, a, 0, count);

        // Split the first sub-identifier into the first two arcs.
        int first = a[1];

        a[0] = first / 40;
        a[1] = first % 40;
        StringBuffer result = new StringBuffer();
        count2 = 0;

        while (count2 < count) {
            result.append(a[count2] & 0xffffffffL);
            if (count2 < count - 1)
                result.append('.');
            count2++;
        }
        oid = result.toString();
    }

}
