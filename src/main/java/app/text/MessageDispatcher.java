package app.text;

import androidx.fragment.app.a_2;

// Forwards incoming messages to the registered listener.
public class MessageDispatcher extends BaseEvent {
    public MessageListener listener;

    @Override
    public void onMessage(int id, String channel, String value) {
        if (listener != null) {
            listener.onMessage(
                    id,
                    a_2.b("", 0, 11, 94, new StringBuilder(), channel),
                    app.text.StringDecoder.decode("", 11, 8, 82)
            );
        }
    }
}
