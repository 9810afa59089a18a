/*
 * Immutable pairing of a string identifier with an int channel value, with no behavior beyond
 * holding them.
 */
package onesignal.outcomes;

public final class OutcomeChannel {

    public final String identifier;
    public final int channel;

    public OutcomeChannel(String identifier, int channel) {
        this.identifier = identifier;
        this.channel = channel;
    }
}
