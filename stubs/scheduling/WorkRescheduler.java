// Stand-in for datatransport's WorkInitializer (library internal): every stored transport context is
// scheduled again.
package scheduling;

import runtime.EventContext;

public final class WorkRescheduler {
    public final Store store;
    public final Scheduler scheduler;

    public WorkRescheduler(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Store {
        Iterable<EventContext> loadActiveContexts();
    }

    public interface Scheduler {
        void schedule(EventContext context, int attempt);
    }
}
