/*
 * Relays each message event to one listener, prefixing the channel with a decoded string and
 * sending a second decoded string in place of the value.
 */
package app.text;

import nts.ErrorMessages;

// Forwards incoming messages to the registered listener.
public class MessageDispatcher extends BaseEvent {
    public MessageListener listener;

    @Override
    public void onMessage(int id, String channel, String value) {
        // With no listener set, the message is dropped.
        if (listener != null) {
            listener.onMessage(
                    id,
                    new StringBuilder().append(ErrorMessages.decodeXorString("", 0, 11, 94)).append(channel).toString(),
                    ErrorMessages.decodeXorString("", 11, 8, 82)
            );
        }
    }
}
