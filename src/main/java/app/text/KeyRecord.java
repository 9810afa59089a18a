/*
 * A packet whose payload carries key bytes. toBytes writes keyBytes into a PacketBuffer, sets
 * majorVersion to 9 and leaves the framing to Packet. fromBytes reverses that and parses entries
 * with dispatchContext.
 */
package app.text;

import java.util.Vector;

public class KeyRecord extends Packet {
    public byte[] keyBytes = null;
    public ProtocolHandler dispatchContext;
    public Vector entries = new Vector<Object>();

    public KeyRecord(ProtocolHandler handler) {
        this.dispatchContext = handler;
    }

    @Override
    public byte[] toBytes() {
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeBytes(this.keyBytes);
        this.majorVersion = 9;
        this.payload = buffer.toByteArray();
        return super.toBytes();
    }

    @Override
    public void fromBytes(byte[] bs) {
        super.fromBytes(bs);
        this.keyBytes = new PacketBuffer(this.payload).toByteArray();
        // Parsing uses the inherited length, not keyBytes.length, and replaces any earlier
        // entries.
        Vector parsed = RecordParser.parseEntries(this.keyBytes, 0, this.length, this.dispatchContext);
        this.entries = parsed;
    }
}
