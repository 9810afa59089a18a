package app.text;

public class ExtendedRecord extends Element {
    public ExtendedHeader header = new ExtendedHeader();
    public BytesField body = new BytesField();

    public ExtendedRecord() {
        this.tag = 48;
    }

    @Override
    public int parse(byte[] buf, int offset) {
        offset = this.header.readField(buf, offset);
        if (!this.header.present)
            return offset;

        offset = this.body.readField(buf, offset);
        if (!this.body.present)
            return offset;

        offset = this.parseTail(buf, offset);
        return offset;
    }

    @Override
    public void serialize(DerOutput derOutput) {
        DerOutput tempDerOutput = new DerOutput();
        if (this.header.raw != null) {
            tempDerOutput.write(this.header.raw);
        } else {
            this.header.nested.serialize(tempDerOutput);
        }

        this.body.serialize(tempDerOutput);
        tempDerOutput.tag = this.tag;
        derOutput.write(tempDerOutput.toByteArray());
    }
}
