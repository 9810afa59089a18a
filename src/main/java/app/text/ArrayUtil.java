/*
 * Wraps a ByteArrayOutputStream that grows as bytes are written; toByteArray returns a fresh copy.
 */
package app.text;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

// A growing byte array.
public class ArrayUtil {

    private final ByteArrayOutputStream out;

    public ArrayUtil() {
        this(32);
    }

    public ArrayUtil(int capacity) {
        out = new ByteArrayOutputStream(capacity);
    }

    /**
     * Arrays.equals compares contents, and two nulls count as equal.
     */
    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public void clear() {
        // Empties the content but keeps the grown capacity.
        out.reset();
    }

    public void writeByte(byte b) {
        out.write(b);
    }

    public void writeBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
