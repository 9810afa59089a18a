/*
 * Appends byte arrays into one growing array. Readers must take only the first segment.length
 * bytes of data(), because the array keeps spare room past that point.
 */
package nts;

// A byte buffer that grows as bytes are written; segment is its filled part.
public class ByteSource {

    public static class Segment {
        public byte[] buffer = new byte[0];
        public int length;

        public byte[] data() {
            return buffer;
        }
    }

    public final Segment segment = new Segment();

    public void write(byte[] bytes) {
        write(bytes, bytes.length);
    }

    public void write(byte[] bytes, int length) {
        if (segment.length + length > segment.buffer.length) {
            // Grows to at least double the old size: an empty buffer plus 3 bytes gives 3, then 2
            // more gives max(6, 5) = 6.
            byte[] grown = new byte[Math.max(segment.buffer.length * 2, segment.length + length)];
            System.arraycopy(segment.buffer, 0, grown, 0, segment.length);
            segment.buffer = grown;
        }
        System.arraycopy(bytes, 0, segment.buffer, segment.length, length);
        segment.length += length;
    }
}
