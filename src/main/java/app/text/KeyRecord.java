package app.text;

import java.util.Vector;

public class KeyRecord extends Packet3 {
    public byte[] keyBytes = null;
    public ProtocolHandler dispatchContext;
    public Vector entries = new Vector<Object>();

    public KeyRecord(ProtocolHandler handler) {
        this.dispatchContext = handler;
    }

    @Override
    public byte[] toBytes() {
        ByteBuffer2 buffer = new ByteBuffer2();
        buffer.write(this.keyBytes);
        this.majorVersion = 9;
        this.payload = buffer.toArray();
        return super.toBytes();
    }

    @Override
    public void fromBytes(byte[] bs) {
        super.fromBytes(bs);
        this.keyBytes = new ByteBuffer2(this.payload).getBytes();
        Vector parsed = RecordParser.parseEntries(this.keyBytes, 0, this.type, this.dispatchContext);
        this.entries = parsed;
    }
}
