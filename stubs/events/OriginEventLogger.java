// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger (library internal): logs events through
// the analytics connector.
package events;

import connector.AnalyticsConnector;

public final class OriginEventLogger {
    public final AnalyticsConnector connector;
    public final int kind;

    public OriginEventLogger(AnalyticsConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }
}
