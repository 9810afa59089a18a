package app.text;

import format.MessageFormatter;
import text.StringAppender;

public class NameResolver extends HandlerRegistry {

    @Override
    public CodecSession parseCodec(String cipher) throws DecodeException {
        String normalized = cipher.toLowerCase();
        // Names are kept encoded and decoded on each lookup
        if (normalized.equals(StringDecoder.decode("", 2503, 7, 55))
                || normalized.equals(StringDecoder.decode("", 2510, 6, 61))) {
            return new BlockCipherConfig(normalized, null);
        } else if (fifthStrings.contains(cipher)) {
            return new SymmetricCipher(normalized, null);
        } else {
            StringBuilder builder = new StringBuilder();
            MessageFormatter.appendDecoded("", 2516, 39, 53, builder, cipher);
            String message = StringAppender.finishDecoded("", 2555, 16, 55, builder);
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
        throw (T) thrown;
    }

}
