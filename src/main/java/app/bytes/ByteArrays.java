/*
 * Static byte helpers: an offset/count bounds check, a lowercase two-digit hex form of one byte, a
 * byte-range comparison, and a sentinel size resolved against a ByteString.
 */
package app.bytes;

import com.telrario.paradise.R;

import kotlin.jvm.internal.Intrinsics;

import okio.ByteString;

public final class ByteArrays {
    // The type of this merged-in static is unknown; nothing reads it.
    public static Object typefaceLoader;

    public static final char[] HEX_DIGIT_CHARS = "0123456789abcdef".toCharArray();

    public static final int[] typefaceAttrs = {R.attr.typeface};

    public final static ByteArrays INSTANCE = new ByteArrays();

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR is negative if either value is. Comparing size - offset instead of offset +
        // byteCount avoids long overflow: with size 10, offset 4 and byteCount 7 it throws, since
        // 6 < 7.
        if (((offset | byteCount) < 0 || offset > size || size - offset < byteCount)) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final String toHexString(byte b) {
        char[] chars = new char[2];
        // The mask drops the sign-extended bits, so byte -1 gives index 15 for both digits and the
        // result "ff".
        chars[0] = HEX_DIGIT_CHARS[b >> 4 & 0xF];
        chars[1] = HEX_DIGIT_CHARS[b & 0xF];
        return new String(chars);
    }

    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Indexes are not checked here, and a byteCount of zero or less returns true.
        for (int index = 0; index < byteCount; ++index) {
            if (a[index + aOffset] == b[index + bOffset]) continue;
            return false;
        }
        return true;
    }

    /** -1234567890 stands for "use the receiver's own value". */
    public static final int resolveDefaultParameter(ByteString receiver, int n) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (n == -1234567890) {
            return receiver.size();
        }
        return n;
    }
}
