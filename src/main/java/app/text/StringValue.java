/*
 * Converts between a text value and a tagged encoded element whose kind is the tag's low four
 * bits. The encoder turns kinds 1, 2 and 6 into raw bytes and kind 7 into four address octets, and
 * rejects other kinds. Unless the tag is 0, it prefixes the tag and length before handing the
 * block to the DerOutput. The decoder reads the kind from the byte at the offset and passes the
 * parsing to an inner element: object id for 0, bytes for 1, 2 and 6, address for 7. It then turns
 * that element's content back into text and copies its position fields.
 */
package app.text;

import nts.ErrorMessages;
import text.StringAppender;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Element holding a string value. On encoding the value is written either as
 * its raw bytes or, for kind 7, as the four octets of a dotted IPv4 address.
 * On decoding the matching inner element is read and turned back into text.
 */
public class StringValue extends Element {

    /**
     * Decoded or user-provided string value.
     */
    public String text = "";

    /**
     * Kind of string data, taken from the low four bits of the tag.
     */
    public int kind = 0;

    /**
     * 160 is 0xA0, whose low four bits are 0, so a new element starts with kind 0.
     */
    public StringValue() {
        this.tag = 160;
    }

    @Override
    public void encode(DerOutput derOutput) {
        byte[] dataByte = OptionStore.EMPTY_BYTES;
        Vector vector = new Vector();
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        // The kind is taken from the current tag on every call; for example, tag 0x87 gives kind
        // 7.
        this.kind = this.tag & 0x0F;
        switch (kind) {
            case 1:
            case 2:
            case 6:
                String encoding = Constants.ENCODING;
                // getBytes without an argument uses the platform default charset.
                byte[] bytes = this.text.getBytes();
                try {
                    byteStream.write(bytes);
                } catch (IOException e) {
                    throw new CryptoException(e, CryptoException.messageOf(e));
                }
                break;
            case 7:
                String[] numbers = Constants.split(this.text, "");
                // Exactly four parts are required; anything else throws, with the text included in
                // the message.
                if (numbers.length != 4) {
                    throw new CryptoException(0, StringAppender.appendSubstring("", 801, 14, 44, new StringBuilder().append(this.text)));
                }
                byte[] ipAddressBytes = new byte[4];
                // Encode the IP address as four octets.
                ipAddressBytes[0] = (byte) (Integer.parseInt(numbers[0]) & 0xFF);
                ipAddressBytes[1] = (byte) (Integer.parseInt(numbers[1]) & 0xFF);
                ipAddressBytes[2] = (byte) (Integer.parseInt(numbers[2]) & 0xFF);
                ipAddressBytes[3] = (byte) (Integer.parseInt(numbers[3]) & 0xFF);
                try {
                    byteStream.write(ipAddressBytes);
                } catch (IOException e) {
                    throw new CryptoException(e, CryptoException.messageOf(e));
                }
                break;
            default:
                throw new CryptoException(0, StringAppender.appendSubstring("", 830, 15, 18, new StringBuilder().append(ErrorMessages.decodeXorString("", 815, 15, 59)).append(this.tag)));
        }
        EncodedBlock encoded = new EncodedBlock();
        // With tag 0, only the content bytes are written and the trailer is set to 0.
        if (this.tag != 0) {
            // Prefix the content with tag and length.
            ByteArrayOutputStream newBytes = new ByteArrayOutputStream();
            try {
                // The length written after the tag is the size of the content alone.
                DerOutput.writeTag(newBytes, this.tag, byteStream.size());
                newBytes.write(byteStream.toByteArray());
                if (encoded.trailer != 0) {
                    byte[] trailSave = new byte[2];
                    newBytes.write(trailSave);
                }
                encoded.data = newBytes.toByteArray();
            } catch (IOException e) {
                throw new CryptoException(e, CryptoException.messageOf(e));
            }
        } else {
            encoded.data = byteStream.toByteArray();
            encoded.trailer = 0;
        }
        derOutput.write(encoded);
    }

    @Override
    public int decode(byte[] dataByte, int pduOffset) {
        // Nothing left to read.
        if (pduOffset >= dataByte.length) {
            return pduOffset;
        }
        // For example, a first byte of 0xA7 gives kind 7.
        this.kind = dataByte[pduOffset] & 0xFF & 0x0F;
        Element byteOrOidElement = null;
        switch (kind) {
            case 0:
                byteOrOidElement = new ObjectIdValue();
                break;
            case 1:
            case 2:
            case 6:
                byteOrOidElement = new BytesValue();
                break;
            case 7:
                byteOrOidElement = new IpAddressValue();
                break;
            default:
                throw new CryptoException(null, 446, String.valueOf(dataByte[pduOffset] & 0xFF));
        }
        // The rebuilt tag has bit 0x80 set; for example, 0xA7 becomes 0x87.
        this.tag = kind | 0x80;
        byteOrOidElement.tag = dataByte[pduOffset] & 0xFF | 0x00;
        // The inner element parses from the same offset, so it reads the header itself.
        int exposedLengthSometo = byteOrOidElement.decode(dataByte, pduOffset);
        // An incomplete inner element leaves this object's text unchanged and returns the starting
        // offset.
        if (!byteOrOidElement.complete) {
            return pduOffset;
        }
        // For the text OID, the text ends at the first zero byte; for example, 'a','b',0,'c' gives
        // "ab". With no zero byte, the whole array is used.
        if (kind == 0 && ((ObjectIdValue) byteOrOidElement).oid.text.equals(KnownOids.TEXT_OID)) {
            // Value is a zero-terminated string.
            int ett = 0;
            byte[] bytes = ((ObjectIdValue) byteOrOidElement).value.content;
            while (ett < bytes.length && bytes[ett] != 0) {
                ett++;
            }
            String encoding = Constants.ENCODING;
            this.text = new String(bytes, 0, ett);
        } else if (kind == 7) {
            // Address content must be exactly four bytes. Each byte is shown unsigned through &
            // 0xFF, so byte -1 prints as 255.
            if (byteOrOidElement.content.length != 4) {
                throw new CryptoException(null, 446, ErrorMessages.decodeXorString("", 845, 15, 3));
            }
            this.text = new StringBuilder().append(byteOrOidElement.content[0] & 0xFF).append("").append(byteOrOidElement.content[1] & 0xFF).append("").append(byteOrOidElement.content[2] & 0xFF).append("").append(byteOrOidElement.content[3] & 0xFF).toString();
        } else {
            String encoding = Constants.ENCODING;
            this.text = new String(byteOrOidElement.content);
        }
        // Start and header length come from the inner element, so this element reports the inner
        // element's position.
        this.start = byteOrOidElement.start;
        this.headerLength = byteOrOidElement.headerLength;
        return nextOffset(dataByte, exposedLengthSometo);
    }

}
