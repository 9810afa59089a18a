/*
 * Element with tag 48 that chains a length decoder, a type decoder and a payload codec. Decoding
 * runs the three in that order, each starting where the previous stopped. If a stage is not
 * complete, decode returns the position reached so far. Encoding writes the header, type and
 * payload into an inner buffer before copying it out.
 */
package app.text;

public class ChainedCodec extends Element {
    public LengthDecoder lengthDecoder = new LengthDecoder();
    public TypeDecoder typeDecoder = new TypeDecoder();
    public ThreeStageCodec payloadDecoder;

    public ChainedCodec(Config config) {
        tag = 48;
        payloadDecoder = new ThreeStageCodec(config);
    }

    @Override
    public void encode(DerOutput out) {
        DerOutput inner = new DerOutput();
        int tag = lengthDecoder.tag;
        int len = lengthDecoder.length;
        // The header comes from the values the length decoder last held.
        inner.writeTag(tag, len);
        typeDecoder.encode(inner);
        payloadDecoder.encode(inner);
        inner.tag = this.tag;
        out.write(inner.toByteArray());
    }

    @Override
    public int decode(byte[] data, int pos) {
        int pos2 = lengthDecoder.decode(data, pos);
        if (!lengthDecoder.complete) return pos2;
        int pos3 = typeDecoder.decode(data, pos2);
        if (!typeDecoder.complete) return pos3;
        int pos4 = payloadDecoder.decode(data, pos3);
        if (!payloadDecoder.complete) return pos4;
        return nextOffset(data, pos4);
    }
}
