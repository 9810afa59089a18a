package app.text;

// Receives the messages of a channel.
public abstract class BaseEvent {

    /**
     * Called once for each message, with its id, its channel and its value.
     */
    public abstract void onMessage(int id, String channel, String value);
}
