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
public class Packet {

    static {
        ErrorMessages.decodeXorString("", 0, 0x18, 0x7c);
    }

    // holds the payload length read from the header
    public int length = 0;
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
        // Fields are written in header order, so this order fixes the wire layout.
        PacketBuffer buffer = new PacketBuffer();

        // placeholder for the 3-byte payload length, filled in below
        buffer.writeMedium(0);
        buffer.writeByte((byte) this.majorVersion);
        buffer.writeByte((byte) this.minorVersion);
        // The counter takes 2 bytes, which makes the header 7 bytes.
        buffer.writeShort(this.counter);

        if (this.payload != null)
            buffer.writeBytes(this.payload);
        int payloadLength = (this.payload != null ? this.payload.length : 0);
        // This must come after the last write, because each write replaces buffer.data with a
        // fresh copy still holding the zero placeholder. Example: a 300-byte payload gives 00 01
        // 2C.
        buffer.byteOrder.putInt(payloadLength, buffer.data, 0, 3);

        return buffer.toByteArray();
    }

    /**
     * Initialize this object's attributes from a raw packet.
     *
     * @param bytes the raw bytes
     */
    public void fromBytes(byte[] bytes) {
        PacketBuffer buffer = new PacketBuffer(bytes);

        // Input shorter than 7 bytes fails in these reads with an index exception before the
        // length check.
        this.length = buffer.readMedium();
        this.majorVersion = (buffer.readByte() & 0xff);
        this.minorVersion = (buffer.readByte() & 0xff);
        // Read unsigned, from 0 to 65535.
        this.counter = buffer.readShort();

        // header: 3-byte length, major, minor, 2-byte counter
        int remaining = bytes.length - 7;
        // Example: a 10-byte packet leaves 3 payload bytes, so a length of 4 is rejected.
        if (this.length < 0 || this.length > remaining)
            throw new IllegalArgumentException("Invalid payload length: " + this.length);

        this.payload = buffer.readBytes(this.length);
    }
}
