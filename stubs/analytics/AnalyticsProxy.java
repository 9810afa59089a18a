// Stand-in for Crashlytics' AnalyticsDeferredProxy (library internal): the breadcrumb handlers waiting for
// analytics, and the receiver and logger installed once it is there.
package analytics;

import java.util.ArrayList;
import java.util.List;

import events.BlockingEventLogger;
import handlers.EventHandler;
import receivers.EventReceiver;

public final class AnalyticsProxy {
    public final List<EventHandler> handlers = new ArrayList<>();
    public EventReceiver eventReceiver;
    public BlockingEventLogger eventLogger;
}
