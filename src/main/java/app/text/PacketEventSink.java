/*
 * Extends SessionListener with callbacks for state changes, leveled log lines, and inbound and
 * outbound data packets.
 */
package app.text;

public interface PacketEventSink extends SessionListener {
    public abstract void logEvent(int newState, String description);

    public abstract void fireDataPacketIn(byte[] packet);

    public abstract void fireLog(int level, String tag, String message);

    public abstract void fireDataPacketOut(byte[] packet);
}
