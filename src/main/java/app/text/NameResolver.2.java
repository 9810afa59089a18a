package app.text;

import format.MessageFormatter;
import text.StringAppender;

public class NameResolver extends HandlerRegistry {
    // Lowercases the name, maps one alias to its canonical form, rejects names outside the known set
    @Override
    public ByteSink2 getHandler(String name) throws DecodeException {
        String lower = name.toLowerCase();
        if (lower.equals(ErrorMessages.decodeXorString("", 2434, 3, 99))) lower = ErrorMessages.decodeXorString("", 2437, 7, 99);
        if (!fourthStrings.contains(lower)) {
            StringBuilder builder = new StringBuilder();
            MessageFormatter.appendDecoded("", 2444, 43, 36, builder, name);
            String msg = StringAppender.appendSubstring("", 2487, 16, 31, builder);
            throw new DecodeException(msg);
        }
        return new KnownScheme(lower);
    }
}
