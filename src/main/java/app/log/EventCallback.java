package app.log;

// Told of SDK events (warnings found at initialization, screen overlay...).
public interface EventCallback {

    /**
     * No arguments are passed, so the callback is not told which event occurred.
     */
    void onEvent();
}
