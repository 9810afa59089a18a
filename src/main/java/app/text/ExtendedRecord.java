/*
 * A sequence element with tag 48 that holds a header followed by a byte field. decode returns the
 * current offset as soon as either part reports itself incomplete. encode uses the header's raw
 * bytes when present and otherwise re-encodes the header's nested element.
 */
package app.text;

public class ExtendedRecord extends Element {
    public ExtendedHeader header = new ExtendedHeader();
    public BytesField body = new BytesField();

    public ExtendedRecord() {
        this.tag = 48;
    }

    @Override
    public int decode(byte[] buf, int offset) {
        offset = this.header.decode(buf, offset);
        if (!this.header.complete)
            return offset;

        offset = this.body.decode(buf, offset);
        if (!this.body.complete)
            return offset;

        // Only when both parts are complete does decode move past the record through nextOffset.
        offset = this.nextOffset(buf, offset);
        return offset;
    }

    @Override
    public void encode(DerOutput derOutput) {
        DerOutput tempDerOutput = new DerOutput();
        if (this.header.raw != null) {
            tempDerOutput.write(this.header.raw);
        } else {
            this.header.nested.encode(tempDerOutput);
        }

        this.body.encode(tempDerOutput);
        tempDerOutput.tag = this.tag;
        derOutput.write(tempDerOutput.toByteArray());
    }
}
