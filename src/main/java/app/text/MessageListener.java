package app.text;

// Told of the messages a dispatcher receives.
public interface MessageListener {

    /**
     * Called once for each message, with its id, channel and value.
     */
    void onMessage(int id, String channel, String value);
}
