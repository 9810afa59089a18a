package app.text;

import java.util.regex.Pattern;

public class PatternCompiler {

    // pattern, options
    public Pattern pattern = null;
    public int flags = 0;

    public PatternCompiler(final String regularExpression, final int options) {

        if ((options & 1) == 1) {

            // dot matches line terminators
            flags = Pattern.DOTALL;
        }
        if ((options & 2) == 2) {

            // multi-line match
            flags |= Pattern.MULTILINE;
        }

        if ((options & 4) == 4) {

            // case insensitive
            flags |= Pattern.CASE_INSENSITIVE;
        }

        // compile pattern with flags
        pattern = Pattern.compile(regularExpression, flags);
    }

    public RegexMatcher matcher(final String input) {

        // return a regex matcher
        return new RegexMatcher(input, pattern.matcher(input));
    }
}
