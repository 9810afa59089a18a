package app.text;

// A DER element: tag, length and content bytes. decode reads one element at an offset and hands its
// content to decodeContent; encode writes it back.
public class Element {

    public int tag;
    public int length;
    public int start;
    public int headerLength;
    public byte[] content = Constants2.EMPTY;
    public boolean complete;

    // Reads the element at offset; returns the offset after it.
    public int decode(byte[] data, int offset) {
        start = offset;
        tag = data[offset] & 0xff;
        int pos = offset + 1;
        int first = data[pos++] & 0xff;
        if (first < 0x80) {
            length = first;
        } else {
            length = 0;
            for (int i = 0; i < (first & 0x7f); i++) {
                length = (length << 8) | (data[pos++] & 0xff);
            }
        }
        headerLength = pos - offset;
        if (pos + length > data.length) {
            throw new CryptoException(null, 446, String.valueOf(tag));
        }
        content = Constants.slice(data, pos, length);
        decodeContent();
        complete = true;
        return pos + length;
    }

    public void decodeContent() {
    }

    public void encode(DerOutput out) {
        out.write(content, tag);
    }
}
