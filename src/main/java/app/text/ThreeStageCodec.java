package app.text;

public class ThreeStageCodec extends Element {
    public DefaultCodec stageOne   = new DefaultCodec();
    public MiddleCodec stageTwo    = new MiddleCodec();
    public FinalCodec stageThree;

    public ThreeStageCodec() {
        super();
        this.code = 0x30;
        (this.stageThree = new FinalCodec()).setLimit(0x80);
    }

    public ThreeStageCodec(final Config cfg) {
        super();
        this.code = 0x30;
        (this.stageThree = new FinalCodec(cfg)).setLimit(0xA0);
    }

    @Override
    public int decode(final byte[] data, int offset) {
        offset = stageOne.decodeStep(data, offset);
        if (!stageOne.success)
            return offset;
        offset = stageTwo.decodeStep(data, offset);
        if (!stageTwo.success)
            return offset;
        offset = stageThree.decodeStep(data, offset);
        if (!stageThree.success)
            return offset;
        return this.decodeRest(data, offset);
    }

    @Override
    public void encode(final DerOutput out) {
        final DerOutput inner = new DerOutput();
        inner.write(DerOutput.encodeIdentifier(stageOne.identifier), 6);
        stageTwo.encode(inner);
        stageThree.encode(inner);
        inner.tag = code;
        out.write(inner.toByteArray());
    }
}
