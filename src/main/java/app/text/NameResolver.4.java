package app.text;

import format.MessageFormatter;
import text.StringAppender;

public class NameResolver extends HandlerRegistry {

    @Override
    public Element resolve(String variable) {
        try {
            String cmdKey = variable.toLowerCase();
            if (keywords.contains(cmdKey)) { return new Keyword2(cmdKey); }
            // Unknown name: build the error message and fail
            StringBuilder sb = new StringBuilder();
            MessageFormatter.appendMessage("",
                    2378,
                    40,
                    45,
                    sb, variable);

            throw new DecodeException(StringAppender.appendSubstring("",
                    2418,
                    16,
                    104,
                    sb));
        } catch (Throwable _ex) {
            throw rethrow(_ex);
        }
    }
}
