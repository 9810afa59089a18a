package app.text;

import java.nio.charset.StandardCharsets;

// Fills an entry from its textual name.
public class EntryParser {

    public static void parse(CertificateEntry entry, String name) {
        // The name is kept as its UTF-8 bytes.
        entry.data.bytes = name.getBytes(StandardCharsets.UTF_8);
    }
}
