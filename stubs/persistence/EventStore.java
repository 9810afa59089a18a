// Stand-in for Google datatransport's SQLiteEventStore internals (package-private in the library; R8 merged
// two of its lambdas into app/callbacks): the store's wall clock, an event's metadata pair and the
// cursor / database functions it runs.
package persistence;

public class EventStore {
    public final Clock wallClock;

    public EventStore(Clock wallClock) {
        this.wallClock = wallClock;
    }

    /** The format events are stored in. */
    public static final format.PayloadFormat DEFAULT_FORMAT = new format.PayloadFormat("proto");
    public final java.util.List<String> dropped = new java.util.ArrayList<>();

    /** Counts an event of the given log source as dropped, for the reason given. */
    public void recordDropped(int count, metrics.DroppedEvent.Reason reason, String logSource) {
        // Drops are kept as text lines here, while the library adds the count in its database.
        dropped.add(count + " " + reason + " " + logSource);
    }

    public interface Clock {
        long getTime();
    }

    /** Reads a query's cursor. */
    public interface Function {
        Object apply(Object cursor);
    }

    /** Runs on the store's database. */
    public interface StoreFunction {
        Object apply(Object database);
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
