package app.text;

import java.util.ArrayList;
import java.util.List;

// The options of a selection challenge, taken from the component's option list (a copy when asked).
public class ChallengeRequest {

    private final List<OptionEntry> options;

    public ChallengeRequest(List<OptionEntry> options, boolean copy) {
        // Without copy, later changes to the caller's list show here; with copy they do not.
        this.options = copy ? new ArrayList<>(options) : options;
    }

    public int size() {
        return options.size();
    }

    public OptionEntry get(int index) {
        return options.get(index);
    }
}
