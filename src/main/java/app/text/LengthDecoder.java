package app.text;

// The tag and length heading a structure, read alone.
public class LengthDecoder extends Element {

    @Override
    public int decode(byte[] data, int offset) {
        int pos = readHeader(data, offset);
        if (pos < 0) {
            complete = false;
            return offset;
        }
        // Returns the content's offset, not its end, so children are read next.
        tag = defaultTag;
        return nextOffset(data, pos);
    }
}
