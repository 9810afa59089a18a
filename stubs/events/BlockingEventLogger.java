// Stand-in for Crashlytics' BlockingAnalyticsEventLogger (library internal): wraps the origin logger.
package events;

public final class BlockingEventLogger {
    public final OriginEventLogger logger;

    public BlockingEventLogger(OriginEventLogger logger) {
        this.logger = logger;
    }
}
