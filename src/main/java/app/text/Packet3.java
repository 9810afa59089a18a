package app.text;

import nts.ErrorMessages;

/**
 * Packet layout:
 * <p>
 * Payload Length  // 3 Bytes
 * Major Version   // 1 Byte
 * Minor Version   // 1 Byte
 * Counter
 * Payload
 */
public class Packet3 {

    static {
        ErrorMessages.decodeXorString("", 0, 0x18, 0x7c);
    }

    // holds the payload length read from the header
    public int type = 0;
    public int majorVersion = 0;
    public int minorVersion = 0;
    public int counter = 0;
    public byte[] payload = null;

    /**
     * Returns a byte array representing this packet.
     *
     * @return the raw bytes
     */
    public byte[] toBytes() {
        PacketBuffer buffer0 = new PacketBuffer();

        // placeholder for the 3-byte payload length, filled in below
        buffer0.writeMedium(0);
        buffer0.writeByte((byte) this.majorVersion);
        buffer0.writeByte((byte) this.minorVersion);
        buffer0.writeShort(this.counter);

        if (this.payload != null)
            buffer0.writeBytes(this.payload);
        int payloadLength = (this.payload != null ? this.payload.length : 0);
        buffer0.byteOrder.putInt(payloadLength, buffer0.data, 0, 3);

        return buffer0.toByteArray();
    }

    /**
     * Initialize this object's attributes from a raw packet.
     *
     * @param param the raw bytes
     */
    public void fromBytes(byte[] param) {
        PacketBuffer buffer0 = new PacketBuffer(param);

        this.type = buffer0.readMedium();
        this.majorVersion = (buffer0.readByte() & 0xff);
        this.minorVersion = (buffer0.readByte() & 0xff);
        this.counter = buffer0.readShort();

        // header: 3-byte length, major, minor, 2-byte counter
        int remaining = param.length - 7;
        if (this.type < 0 || this.type > remaining)
            throw new IllegalArgumentException("Invalid payload length: " + this.type);

        this.payload = buffer0.readBytes(this.type);
    }
}
