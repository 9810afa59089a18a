/*
 * Copies each OptionEntry in a ChallengeRequest into parallel key and value arrays, index for
 * index.
 */
package app.text;

public class ChallengeOptions {
    public String[] keys = null;
    public String[] values = null;

    public ChallengeOptions(final ChallengeRequest request) {
        // An empty request leaves both arrays null rather than empty.
        if (request.size() == 0) { return; }

        this.keys = new String[request.size()];
        this.values = new String[request.size()];
        for (int i = 0; i < request.size(); ++i) {
            this.keys[i] = ((OptionEntry) request.get(i)).getKey();
            this.values[i] = ((OptionEntry) request.get(i)).getValue();
        }
    }
}
