package app.text;

// A DER element: its tag, length, content and where it was read. decode reads one element (header and
// content) at an offset and returns the offset after it; decode() is the hook that turns the content
// into the element's value; encode writes the element back.
public class Element implements Encodable {

    public int tag;
    /**
     * defaultTag is the tag byte read; tag is what encode writes, and decode never sets it.
     */
    public int defaultTag;
    public int length;
    public int start;
    public int headerLength;
    public byte[] content = Constants.EMPTY;
    public boolean constructed;
    public boolean complete;
    public boolean present;

    public void setConstructed(boolean constructed) {
        this.constructed = constructed;
    }

    // Reads the tag and length at offset; returns the offset of the content, or -1 when they are not all there.
    public int readHeader(byte[] data, int offset) {
        // Needs at least the tag byte and one length byte. A tag takes one byte.
        if (offset + 2 > data.length) {
            return -1;
        }
        start = offset;
        defaultTag = data[offset] & 0xff;
        int pos = offset + 1;
        int first = data[pos++] & 0xff;
        if (first < 0x80) {
            length = first;
        } else {
            length = 0;
            // The long form: the low 7 bits count the big-endian length bytes that follow, so 82
            // 01 2C gives 300.
            for (int i = 0; i < (first & 0x7f); i++) {
                if (pos >= data.length) {
                    return -1;
                }
                length = (length << 8) | (data[pos++] & 0xff);
            }
        }
        headerLength = pos - offset;
        return pos;
    }

    public int decode(byte[] data, int offset) {
        int pos = readHeader(data, offset);
        // A header or content that runs past data leaves complete false and returns offset
        // unchanged, so no progress shows.
        if (pos < 0 || pos + length > data.length) {
            complete = false;
            return offset;
        }
        content = Constants.slice(data, pos, length);
        // The hook runs once content is set, so subclasses can read it.
        decode();
        return nextOffset(data, pos + length);
    }

    public void decode() {
    }

    // Ends the decoding of this element at offset.
    public int nextOffset(byte[] data, int offset) {
        complete = true;
        return offset;
    }

    public void encode(DerOutput out) {
        out.write(content, tag);
    }
}
