/*
 * Collects bytes as chars in a StringBuilder, so text and byte views of one buffer can be mixed.
 * getBytes turns the chars back into bytes.
 */
package app.text;

// A growing byte string, kept as chars 0-255 (data and value are the same buffer).
public class Asn1String {

    public final StringBuilder data = new StringBuilder();
    public final StringBuilder value = data;

    public void write(byte[] bytes) {
        append(bytes, bytes.length);
    }

    public void write(byte[] bytes, int length) {
        append(bytes, length);
    }

    public void append(byte[] bytes, int length) {
        for (int i = 0; i < length; i++) {
            // Masking keeps each value in 0-255, so byte -1 becomes char 255 rather than a
            // negative char.
            data.append((char) (bytes[i] & 0xff));
        }
    }

    public void writeText(String text) {
        data.append(text);
    }

    // The iv (when there is one) goes before the bytes.
    public void writeWithIv(byte[] bytes, byte[] iv) {
        if (iv != null) {
            write(iv);
        }
        write(bytes);
    }

    public void set(String text) {
        clear();
        data.append(text);
    }

    public void clear() {
        data.setLength(0);
    }

    public void reset() {
        clear();
    }

    public String getValue() {
        return data.toString();
    }

    public boolean matches(String text) {
        return data.toString().equals(text);
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[data.length()];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps only the low 8 bits, so char 255 returns to byte -1. Chars above 255
            // added by writeText would lose their high bits.
            bytes[i] = (byte) data.charAt(i);
        }
        return bytes;
    }
}
