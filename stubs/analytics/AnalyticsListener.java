// Stand-in for Crashlytics' CrashlyticsAnalyticsListener (library internal): where the events it hears go.
package analytics;

import events.BlockingEventLogger;
import receivers.EventReceiver;

public final class AnalyticsListener {
    public EventReceiver eventReceiver;
    public BlockingEventLogger eventLogger;
}
