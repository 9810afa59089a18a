/*
 * Builds DER bytes on a stack of buffers. Frame 0 is the top level; write(tag) pushes a new frame
 * with its tag, and write(false) pops the open frame, wraps its bytes with a header and writes the
 * result into the frame below. Every other write appends a complete element, or raw bytes, to the
 * open frame. Each write(tag) needs a matching write(false) before toByteArray, which reads only
 * frame 0.
 */
package app.text;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;

// DER writer: elements are written into the open frame; write(tag) opens a constructed element and
// write(false) closes it. With tag set (not -1), the whole output is itself wrapped as that element.
public class DerOutput {

    public int tag = -1;
    private final ArrayList<ByteArrayOutputStream> frames = new ArrayList<>();
    private final ArrayList<Integer> tags = new ArrayList<>();

    public DerOutput() {
        frames.add(new ByteArrayOutputStream());
    }

    private ByteArrayOutputStream top() {
        return frames.get(frames.size() - 1);
    }

    public static byte[] header(int tag, int length) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        // Lengths 0 to 127 take one byte. Longer ones take 0x80 plus a byte count, then the
        // big-endian length: 200 gives 0x81 0xC8, and 300 gives 0x82 0x01 0x2C.
        if (length < 128) {
            out.write(length);
        } else {
            byte[] len = BigInteger.valueOf(length).toByteArray();
            // The sign byte that toByteArray may put in front is skipped, since DER lengths are
            // unsigned.
            int start = len[0] == 0 ? 1 : 0;
            out.write(0x80 | (len.length - start));
            out.write(len, start, len.length - start);
        }
        return out.toByteArray();
    }

    // Writes the header of an element (tag and length) to out.
    public static void writeTag(ByteArrayOutputStream out, int tag, int length) {
        byte[] h = header(tag, length);
        out.write(h, 0, h.length);
    }

    public static byte[] wrap(int tag, byte[] content) {
        byte[] h = header(tag, content.length);
        byte[] all = new byte[h.length + content.length];
        System.arraycopy(h, 0, all, 0, h.length);
        System.arraycopy(content, 0, all, h.length, content.length);
        return all;
    }

    // The content bytes of an OBJECT IDENTIFIER given in dotted form.
    public static byte[] encodeOid(String oid) {
        String[] parts = oid.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two arcs join as 40 times the first plus the second. Example: "1.2.840" gives
        // 42, then 840, encoded as 0x2A 0x86 0x48.
        long first = Long.parseLong(parts[0]) * 40 + (parts.length > 1 ? Long.parseLong(parts[1]) : 0);
        for (int i = 1; i < parts.length; i++) {
            long v = i == 1 ? first : Long.parseLong(parts[i]);
            int n = 0;
            // n counts the extra 7-bit groups. Every group but the last gets the high bit set,
            // which marks that more bytes follow.
            for (long t = v; t > 0x7f; t >>>= 7) {
                n++;
            }
            for (int k = n; k >= 0; k--) {
                out.write((int) ((v >>> (7 * k)) & 0x7f) | (k > 0 ? 0x80 : 0));
            }
        }
        return out.toByteArray();
    }

    // Opens a constructed element.
    public void write(int tag) {
        frames.add(new ByteArrayOutputStream());
        tags.add(tag);
    }

    // false closes the open element; true writes BOOLEAN TRUE.
    public void write(boolean value) {
        if (value) {
            writeTo(new byte[] {1, 1, (byte) 0xff});
            return;
        }
        // The popped bytes become one whole element inside the enclosing frame.
        byte[] content = frames.remove(frames.size() - 1).toByteArray();
        writeTo(wrap(tags.remove(tags.size() - 1), content));
    }

    // An INTEGER-like element holding value.
    public void write(int value, int tag) {
        // The value becomes minimal two's-complement bytes: 128 gives {0x00, 0x80} and -1 gives
        // {0xFF}.
        writeTo(wrap(tag, BigInteger.valueOf(value).toByteArray()));
    }

    public void write(String oid) {
        // Tag 6 is OBJECT IDENTIFIER.
        write(encodeOid(oid), 6);
    }

    public void write(byte[] content, int tag) {
        writeTo(wrap(tag, content));
    }

    public void writeTagged(byte[] content, int tag) {
        write(content, tag);
    }

    public void writeOctets(byte[] content, int tag) {
        write(content, tag);
    }

    public void writeBitString(byte[] content, int tag) {
        // The leading zero byte says that no bits of the last byte are unused.
        byte[] bits = new byte[content.length + 1];
        System.arraycopy(content, 0, bits, 1, content.length);
        write(bits, tag);
    }

    public void writeTag(int tag, int length) {
        // Only the header is written; the content must follow through write(byte[]).
        writeTo(header(tag, length));
    }

    public void write(byte[] raw) {
        writeTo(raw);
    }

    public void write(EncodedBlock block) {
        writeTo(block.data);
    }

    public void writeTo(byte[] raw) {
        top().write(raw, 0, raw.length);
    }

    public byte[] toByteArray() {
        byte[] content = frames.get(0).toByteArray();
        // With tag -1 the top-level content is returned as it is.
        return tag == -1 ? content : wrap(tag, content);
    }

    public byte[] getBytes() {
        return toByteArray();
    }

    public EncodedBlock toBuffer() {
        EncodedBlock block = new EncodedBlock();
        block.data = toByteArray();
        return block;
    }
}
