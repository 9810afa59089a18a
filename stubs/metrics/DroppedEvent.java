// Stand-in for datatransport's LogEventDropped (library internal): why an event was dropped.
package metrics;

public final class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
