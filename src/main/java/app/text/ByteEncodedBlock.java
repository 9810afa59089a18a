/*
 * Wraps a byte range, stored through setBytes, and answers the base buffer's createParser request
 * with a new DerParser on every call.
 */
package app.text;

public class ByteEncodedBlock extends PacketBuffer {

    public ByteEncodedBlock() {
    }

    public ByteEncodedBlock(byte[] src, int srcPos, int srcLength) {
        this();
        setBytes(src, srcPos, srcLength);
    }

    public ByteEncodedBlock(byte[] src) {
        this(src, 0, src.length);
    }

    @Override
    public Encodable createParser() {
        return new DerParser();
    }

}
