// Stand-in for Google datatransport's SQLiteEventStore internals (package-private in the library; R8 merged
// two of its lambdas into app/callbacks): the store's wall clock, an event's metadata pair and the
// cursor / database functions it runs.
package persistence;

public class EventStore {
    public final Clock wallClock;

    public EventStore(Clock wallClock) {
        this.wallClock = wallClock;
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
