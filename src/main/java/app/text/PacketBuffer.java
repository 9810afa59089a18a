package app.text;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

// A big-endian byte buffer: written to grow it, or made from bytes to read them in order.
public class PacketBuffer {

    // Writes value as the given number of big-endian bytes into data at offset.
    public static class ByteOrder {
        public void putInt(int value, byte[] data, int offset, int count) {
            for (int i = 0; i < count; i++) {
                // Big-endian: value 0x012C with count 3 gives 00 01 2C. Bits above 8 × count are
                // dropped.
                data[offset + i] = (byte) (value >>> (8 * (count - 1 - i)));
            }
        }
    }

    public final ByteOrder byteOrder = new ByteOrder();
    public byte[] data;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Only the read methods use position. Writes always append to out.
     */
    private int position;

    public PacketBuffer() {
    }

    /**
     * Wraps the array without copying, for reading. A later write replaces data with only the
     * written bytes.
     */
    public PacketBuffer(byte[] data) {
        this.data = data;
    }

    // Makes the buffer hold length bytes of src from offset, read from their start.
    public void setBytes(byte[] src, int offset, int length) {
        // Copied, so later changes to src are not seen.
        data = Arrays.copyOfRange(src, offset, offset + length);
        out.reset();
        out.write(data, 0, length);
        position = 0;
    }

    // The DER reader of the buffer's bytes.
    public Encodable createParser() {
        return new Element();
    }

    private void write(int value, int count) {
        for (int i = count - 1; i >= 0; i--) {
            // ByteArrayOutputStream keeps only the low 8 bits of each value.
            out.write(value >>> (8 * i));
        }
        // Refreshed after every write so data and toByteArray show all bytes written so far.
        data = out.toByteArray();
    }

    public void writeByte(byte value) {
        write(value, 1);
    }

    public void writeShort(int value) {
        write(value, 2);
    }

    public void writeMedium(int value) {
        write(value, 3);
    }

    public void writeInt(int value) {
        write(value, 4);
    }

    public void writeBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
        data = out.toByteArray();
    }

    private int read(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // Big-endian and unsigned. Reading past the end throws ArrayIndexOutOfBoundsException.
            value = (value << 8) | (data[position++] & 0xff);
        }
        return value;
    }

    public byte readByte() {
        // Bytes above 127 come back negative, so callers mask with 0xff.
        return (byte) read(1);
    }

    public int readShort() {
        return read(2);
    }

    public int readMedium() {
        return read(3);
    }

    /**
     * A set top bit gives a negative result.
     */
    public int readInt() {
        return read(4);
    }

    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        // If count exceeds the bytes left, this throws before position moves.
        System.arraycopy(data, position, bytes, 0, count);
        position += count;
        return bytes;
    }

    public byte[] toByteArray() {
        // Empty when nothing was written and no bytes were given.
        return data == null ? Constants.EMPTY : data;
    }
}
