/*
 * Maps caller-supplied names to engine and config objects. Each resolver checks the name against a
 * string set inherited from HandlerRegistry, or against constants decoded at call time. On a match
 * it builds the matching object; otherwise it throws DecodeException with a message that embeds
 * the rejected name. The resolvers share only those inherited sets, so they can be called in any
 * order.
 */
package app.text;

import format.MessageFormatter;

import nts.ErrorMessages;
import text.StringAppender;

public class NameResolver extends HandlerRegistry {
    public static final String label4 = ErrorMessages.decodeXorString("",
            2170, 41, 68);

    // Lowercases the name, maps one alias to its canonical form, rejects names outside the known set
    @Override
    public RandomSource getRandomSource(String name) throws DecodeException {
        String lower = name.toLowerCase();
        if (lower.equals(ErrorMessages.decodeXorString("", 2434, 3, 99))) lower = ErrorMessages.decodeXorString("", 2437, 7, 99);
        // Membership is tested after the alias swap, so the alias itself need not be in
        // fourthStrings.
        if (!fourthStrings.contains(lower)) {
            StringBuilder builder = new StringBuilder();
            // The rejected name goes into the message exactly as passed, not lowercased;
            // appendSubstring then adds the closing text and returns the message.
            MessageFormatter.appendDecoded("", 2444, 43, 36, builder, name);
            String msg = StringAppender.appendSubstring("", 2487, 16, 31, builder);
            throw new DecodeException(msg);
        }
        return new NamedRandomSource(lower);
    }

	@Override
	public BlockHeader resolveName(String name) {
		try {
			// Matching here is case-sensitive, because name is not lowercased before the set and
			// constant checks.
			if (firstStrings.contains(name) || name.equals(ErrorMessages.decodeXorString("", 2211, 4, 98))
					|| name.equals(ErrorMessages.decodeXorString("", 2215, 5, 60)))
				return new BlockWriter(name);
			else
				{
					StringBuilder builder = new StringBuilder();
					MessageFormatter.appendDecoded("", 2220, 40, 73, builder, name);
					throw new DecodeException(StringAppender.appendSubstring("", 2260, 16, 16, builder));
				}
		} catch (Throwable undeclared) {
			// rethrows checked exceptions without declaring them
			throw rethrow$(undeclared);
		}
	}

    @Override
    public MacEngine resolve(String variable) {
        try {
            String cmdKey = variable.toLowerCase();
            // Both the lookup and JdkMac use the lowercased key.
            if (keywords.contains(cmdKey)) { return new JdkMac(cmdKey); }
            // Unknown name: build the error message and fail
            StringBuilder sb = new StringBuilder();
            MessageFormatter.appendDecoded("",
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
            // The DecodeException thrown just above is also caught here and passed out through
            // rethrow without being wrapped.
            throw rethrow(_ex);
        }
    }

    @Override
    public CipherConfig parseCodec(String cipher) throws DecodeException {
        String normalized = cipher.toLowerCase();
        // Names are kept encoded and decoded on each lookup
        if (normalized.equals(ErrorMessages.decodeXorString("", 2503, 7, 55))
                || normalized.equals(ErrorMessages.decodeXorString("", 2510, 6, 61))) {
            return new BlockCipherConfig(normalized, null);
        } else if (fifthStrings.contains(cipher)) {
            return new SymmetricCipher(normalized, null);
        } else {
            StringBuilder builder = new StringBuilder();
            MessageFormatter.appendDecoded("", 2516, 39, 53, builder, cipher);
            String message = StringAppender.appendSubstring("", 2555, 16, 55, builder);
            throw new DecodeException(message);
        }
    }

    @Override
    public String getName() {
        return CODEC_NAME;
    }

    @Override
    public CodecEntry findEntry(String name) {
        return resolveEntry(name);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
