/*
 * Static helpers that move between strings, bytes and hex and build small encodings for the rest
 * of the runtime. toBytes and asString map one char to one byte through ISO-8859-1, while
 * encode(String) uses UTF-8 instead. The format encoder hands its work to BlockTransform, digest
 * to MessageDigest, and PEM armour to the JDK's MIME base64 encoder. A digest failure surfaces as
 * CryptoException with code 0 and the cause's text.
 */
package app.text;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Vector;

// Byte, text and hex helpers of the runtime. Text is kept one char per byte (ISO-8859-1).
public class Constants {

    public static final String MARKER = "";
    public static final String ENCODING = "";
    public static final String DEFAULT_TEXT = "";
    public static final String EMPTY_TEXT = "";
    public static final String defaultValue = "";
    /**
     * Uppercase digits, indexed by a nibble value from 0 to 15.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    // Shared constants of the certificate store.
    public static final byte[] DEFAULT_BYTES = new byte[0];
    public static final byte[] EMPTY_BYTES = DEFAULT_BYTES;
    public static final byte[] EMPTY = DEFAULT_BYTES;
    // The form of names asked from a provider: the RFC 2253 distinguished name.
    public static final String NAME_FORMAT = javax.security.auth.x500.X500Principal.RFC2253;

    public static byte[] toBytes(String text) {
        // Null gives the shared empty array rather than a new one. Chars above 255 have no
        // ISO-8859-1 byte and are replaced by the charset's replacement byte.
        return text == null ? EMPTY : text.getBytes(StandardCharsets.ISO_8859_1);
    }

    public static byte[] parseBytes(String text) {
        return toBytes(text);
    }

    public static byte[] encode(String text) {
        // Unlike toBytes, each non-ASCII char may take several bytes, and null text throws.
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String asString(byte[] bytes) {
        // Each byte becomes the char of the same value from 0 to 255, so toBytes(asString(b))
        // gives b back.
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    // Encodes bytes in the given format of BlockTransform (8 = hex).
    public static byte[] encode(int format, byte[] bytes) {
        return encode(format, bytes, 0, bytes.length, true);
    }

    public static byte[] encode(int format, byte[] bytes, int offset, int length, boolean strict) {
        // A new encoder is made on each call, so no state carries over between calls; its output
        // is read only after run(1) returns.
        BlockTransform encoder = new BlockTransform(null, new Object());
        encoder.strict = strict;
        encoder.input = slice(bytes, offset, length);
        encoder.mode = format;
        encoder.run(1);
        return encoder.output;
    }

    public static byte[] join(byte[] bytes, String separator) {
        byte[] sep = toBytes(separator);
        // The result is the bytes followed by the separator's ISO-8859-1 bytes; for example {0x41}
        // joined with ", " gives 3 bytes.
        byte[] all = new byte[bytes.length + sep.length];
        System.arraycopy(bytes, 0, all, 0, bytes.length);
        System.arraycopy(sep, 0, all, bytes.length, sep.length);
        return all;
    }

    public static byte[] copy(byte[] bytes) {
        // clone gives the caller an array of its own; null gives the shared EMPTY array.
        return bytes == null ? EMPTY : bytes.clone();
    }

    public static byte[] slice(byte[] bytes, int offset, int length) {
        byte[] part = new byte[length];
        // arraycopy throws when offset or length falls outside bytes; a length of 0 gives an empty
        // array.
        System.arraycopy(bytes, offset, part, 0, length);
        return part;
    }

    public static byte[] copyBytes(byte[] bytes, int offset, int length) {
        return slice(bytes, offset, length);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static String intern(String text) {
        return text.intern();
    }

    public static long parseHex(String text) {
        // Accepts digits in either case and a leading sign; values above Long.MAX_VALUE, such as
        // sixteen F digits, throw NumberFormatException.
        return Long.parseLong(text, 16);
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The high nibble is masked after the shift because a negative byte keeps its sign
            // when shifted; for example byte -1 gives "FF" and 0x0A gives "0A".
            sb.append(HEX[(b >> 4) & 15]).append(HEX[b & 15]);
        }
        return sb.toString();
    }

    public static String toHex(long value, int width) {
        // Long.toHexString treats negative values as unsigned, so -1 gives sixteen F digits. width
        // pads with leading zeros but never cuts: toHex(255, 4) gives "00FF", and toHex(0x12345,
        // 2) gives "12345".
        StringBuilder sb = new StringBuilder(Long.toHexString(value).toUpperCase());
        while (sb.length() < width) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    public static byte[] digest(byte[] data, String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new CryptoException(e, 0, CryptoException.textOf(e));
        }
    }

    // PEM armour: the bytes in base64 between BEGIN and END lines with the label.
    public static byte[] transform(byte[] data, String label) {
        // The body is split into lines of 64 base64 chars joined by CRLF. The encoder puts no
        // separator after the last line, so one is added before the END line.
        String body = Base64.getMimeEncoder(64, "\r\n".getBytes()).encodeToString(data);
        return toBytes("-----BEGIN " + label + "-----\r\n" + body + "\r\n-----END " + label + "-----\r\n");
    }

    // The bits of flags as BIT STRING content of count bytes: the unused bit count, then the bytes
    // (low byte first), trailing zero bytes dropped.
    public static byte[] randomBytes(int flags, int count) {
        int used = count;
        // Drops high-order zero bytes. Example: flags 0x0180 with count 4 finds the top two bytes
        // zero, so used becomes 2.
        while (used > 0 && ((flags >>> (8 * (used - 1))) & 0xff) == 0) {
            used--;
        }
        byte[] bits = new byte[used + 1];
        for (int i = 0; i < used; i++) {
            bits[i + 1] = (byte) (flags >>> (8 * i));
        }
        if (used > 0) {
            // The unused-bit count is the number of trailing zeros in the last content byte.
            // Example: flags 0x08 with count 1 gives {3, 0x08}. Flags 0 leaves used at 0, so the
            // result is the single byte 0.
            bits[0] = (byte) Integer.numberOfTrailingZeros(bits[used] & 0xff);
        }
        return bits;
    }

    public static String[] split(String text, String separator) {
        // By default each part is trimmed and empty parts are dropped.
        return split(text, separator, true, false);
    }

    public static String[] split(String text, String separator, boolean trim, boolean keepEmpty) {
        Vector<String> parts = new Vector<>();
        int start = 0;
        while (start <= text.length()) {
            // An empty separator is never searched for, so the rest of the text becomes one part
            // and the loop ends.
            int end = separator.length() == 0 ? -1 : text.indexOf(separator, start);
            if (end < 0) {
                end = text.length();
            }
            String part = text.substring(start, end);
            if (trim) {
                part = part.trim();
            }
            if (keepEmpty || part.length() > 0) {
                parts.add(part);
            }
            // Steps past the separator; once a part has ended at text.length(), start goes past
            // the end and the loop stops. Example: "a,,b" with "," gives ["a", "b"], or ["a", "",
            // "b"] with keepEmpty; "a," with keepEmpty gives ["a", ""].
            start = end + Math.max(separator.length(), 1);
        }
        return parts.toArray(new String[0]);
    }

    public static boolean isVersionSupported(String version) {
        // Any non-empty text passes; its content is not checked.
        return version != null && version.length() > 0;
    }
}
