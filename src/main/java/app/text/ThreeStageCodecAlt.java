package app.text;

public class ThreeStageCodecAlt extends Element {
    public AltStageOne stageOne   = new AltStageOne();
    public AltStageTwo stageTwo   = new AltStageTwo();
    public Decoder stageThree     = new Decoder();

    public ThreeStageCodecAlt(final Config cfg) {
        super();
        this.code = 0x30;
        this.stageThree = new Decoder(cfg);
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
        inner.write(stageOne.identifier, stageOne.tagNumber);
        stageTwo.encode(inner);
        stageThree.encode(inner);
        inner.tag = code;
        out.write(inner.toByteArray());
    }
}
