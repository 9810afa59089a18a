// Stand-in for Firebase's AnalyticsConnector as Crashlytics' deferred analytics proxy uses it (library
// internal): registering a listener under an origin gives a handle, or null when that fails.
package connector;

import analytics.AnalyticsListener;

public interface AnalyticsConnector {
    Handle registerListener(String origin, AnalyticsListener listener);

    interface Handle {
    }
}
