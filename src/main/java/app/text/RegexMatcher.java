package app.text;

import java.util.regex.Matcher;

// A regular expression match over an input.
public class RegexMatcher {

    public final String input;
    public final Matcher matcher;

    /**
     * Both are stored as given. The matcher is not reset or run here.
     */
    public RegexMatcher(String input, Matcher matcher) {
        this.input = input;
        this.matcher = matcher;
    }
}
