// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver (library internal): hands each analytics
// event on to the registered breadcrumb handlers.
package receivers;

import java.util.ArrayList;
import java.util.List;

import handlers.EventHandler;

public final class EventReceiver {
    public final int kind;
    private final List<EventHandler> handlers = new ArrayList<>();

    public EventReceiver(int kind) {
        this.kind = kind;
    }

    public void register(EventHandler handler) {
        handlers.add(handler);
    }
}
