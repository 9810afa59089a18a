/*
 * Walks the range entry by entry, passing each through the handler when one is given.
 */
package app.text;

import java.util.Vector;

// Splits bytes into entries, each a 2-byte big-endian length and that many bytes.
public class RecordParser {

    public static Vector parseEntries(byte[] data, int offset, int length, ProtocolHandler handler) {
        Vector entries = new Vector();
        int end = Math.min(data.length, offset + length);
        while (offset + 2 <= end) {
            int n = ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
            offset += 2;
            // A length past the end is cut to what is left; e.g. length 5 with three bytes left
            // gives a 3-byte entry and ends the loop.
            byte[] entry = Constants.slice(data, offset, Math.min(n, end - offset));
            offset += entry.length;
            entries.add(handler == null ? entry : handler.onEntry(entry));
        }
        return entries;
    }
}
