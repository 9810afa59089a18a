/*
 * Variant of the three-stage DER sequence in which stage one writes its own content under its own
 * tag. Decoding runs the stages in order and returns early at the first incomplete one. Encoding
 * collects all three stages in an inner buffer tagged 0x30.
 */
package app.text;

public class ThreeStageCodecAlt extends Element {
    public AltStageOne stageOne   = new AltStageOne();
    public AltStageTwo stageTwo   = new AltStageTwo();
    public Decoder stageThree     = new Decoder();

    public ThreeStageCodecAlt(final Config cfg) {
        super();
        this.tag = 0x30;
        // Replaces the default Decoder from the field initializer with one built from cfg.
        this.stageThree = new Decoder(cfg);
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
        return this.nextOffset(data, offset);
    }

    @Override
    public void encode(final DerOutput out) {
        final DerOutput inner = new DerOutput();
        inner.write(stageOne.content, stageOne.tag);
        stageTwo.encode(inner);
        stageThree.encode(inner);
        // The tag is set after the three stages are written, just before the buffer is emitted.
        inner.tag = tag;
        out.write(inner.toByteArray());
    }
}
