// Stand-in for Firebase Messaging's WithinAppServiceConnection (library internal): a relayed intent's
// request, finished once its task completes.
package messaging;

public final class IntentRelay {
    public static final class Request {
        private final Runnable onFinish;

        public Request(Runnable onFinish) {
            this.onFinish = onFinish;
        }

        public void finish() {
            onFinish.run();
        }
    }
}
