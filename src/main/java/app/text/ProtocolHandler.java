package app.text;

// Makes an entry of a key record from its bytes.
public interface ProtocolHandler {

    /**
     * Its result replaces the raw bytes in the list RecordParser.parseEntries returns.
     */
    Object onEntry(byte[] entry);
}
