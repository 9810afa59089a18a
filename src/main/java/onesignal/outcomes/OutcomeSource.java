/*
 * Holds a direct and an indirect OutcomeBody, either of which can be reassigned or null, and
 * prints both in toString.
 */
package onesignal.outcomes;

public final class OutcomeSource {

    public OutcomeBody directBody;
    public OutcomeBody indirectBody;

    public OutcomeSource(OutcomeBody directBody, OutcomeBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    @Override
    public String toString() {
        // Concatenation calls each body's toString, and an absent body prints as null.
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}';
    }
}
