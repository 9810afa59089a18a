/*
 * Callbacks for inbound data, outbound data and leveled log messages.
 */
package app.text;

public interface PacketHandler {
    void onDataIn(byte[] data);

    void logEvent(int level, String message);

    void onDataOut(byte[] data);
}
