package app.text;

// The algorithm factory all parts of the runtime share.
public class CryptoRegistry {

    /**
     * The one shared factory; every caller gets this same NameResolver.
     */
    public static final HandlerRegistry instance = new NameResolver();
}
