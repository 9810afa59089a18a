/*
 * Three-part DER sequence that decodes its stages in order and encodes them inside one inner
 * buffer. Decoding stops at the first stage that reports it is incomplete and returns that stage's
 * offset. Encoding writes stageOne as an object identifier, tag 6, then stages two and three, and
 * wraps the result with SEQUENCE tag 0x30.
 */
package app.text;

public class ThreeStageCodec extends Element {
    public DefaultCodec stageOne   = new DefaultCodec();
    public MiddleCodec stageTwo    = new MiddleCodec();
    public FinalCodec stageThree;

    public ThreeStageCodec() {
        super();
        this.tag = 0x30;
        (this.stageThree = new FinalCodec()).setLimit(0x80);
    }

    public ThreeStageCodec(final Config cfg) {
        super();
        this.tag = 0x30;
        (this.stageThree = new FinalCodec(cfg)).setLimit(0xA0);
    }

    @Override
    public int decode(final byte[] data, int offset) {
        offset = stageOne.decode(data, offset);
        if (!stageOne.complete)
            return offset;
        offset = stageTwo.decode(data, offset);
        if (!stageTwo.complete)
            return offset;
        offset = stageThree.decode(data, offset);
        if (!stageThree.complete)
            return offset;
        // Reached only after all three stages are complete.
        return this.nextOffset(data, offset);
    }

    @Override
    public void encode(final DerOutput out) {
        final DerOutput inner = new DerOutput();
        inner.write(DerOutput.encodeOid(stageOne.oid), 6);
        stageTwo.encode(inner);
        stageThree.encode(inner);
        // The tag is set only after the contents are written, so the whole buffer is emitted as
        // one tagged element.
        inner.tag = tag;
        out.write(inner.toByteArray());
    }
}
