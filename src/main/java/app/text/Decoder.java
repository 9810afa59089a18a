package app.text;

// An element whose content is limited by a configuration.
public class Decoder extends Element {

    public final Config config;

    public Decoder() {
        this(new Config());
    }

    public Decoder(Config config) {
        this.config = config;
    }

    @Override
    public void decode() {
        // A limit of 0 or less means no limit. Longer content throws code 446, with the length as
        // text.
        if (config.limit > 0 && length > config.limit) {
            throw new CryptoException(null, 446, String.valueOf(length));
        }
    }
}
