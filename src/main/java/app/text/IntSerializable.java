package app.text;

public class IntSerializable extends Packet {

    public int value = 0;

    public IntSerializable() {
        // does nothing
    }

    @Override
    public byte[] toBytes() {

        // use byte buffer
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeInt(value);

        // set payload
        majorVersion = 0x3;
        payload = buffer.toByteArray();

        // serialize to bytes
        return super.toBytes();
    }

    @Override
    public void fromBytes(final byte[] data) {

        // load data
        super.fromBytes(data);

        // update integer
        PacketBuffer buffer = new PacketBuffer(payload);
        value = buffer.readInt();
    }
}
