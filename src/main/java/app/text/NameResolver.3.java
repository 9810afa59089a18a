package app.text;

import format.MessageFormatter;
import text.StringAppender;

public class NameResolver extends HandlerRegistry {

	@Override
	public BlockHeader resolveName(String name) {
		try {
			if (firstStrings.contains(name) || name.equals(ErrorMessages.decodeXorString("", 2211, 4, 98))
					|| name.equals(ErrorMessages.decodeXorString("", 2215, 5, 60)))
				return new BlockWriter(name);
			else
				{
					StringBuilder builder = new StringBuilder();
					MessageFormatter.appendDecoded("", 2220, 40, 73, builder, name);
					throw new DecodeException(StringAppender.appendDecodedAndBuild("", 2260, 16, 16, builder));
				}
		} catch (Throwable undeclared) {
			// rethrows checked exceptions without declaring them
			throw rethrow$(undeclared);
		}
	}
}
