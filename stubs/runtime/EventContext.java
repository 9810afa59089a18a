// Stand-in for datatransport's TransportContext (library internal): where events go.
package runtime;

public final class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
