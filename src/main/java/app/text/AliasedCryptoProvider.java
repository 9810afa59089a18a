package app.text;

// A provider whose private key is looked up under an alias.
public class AliasedCryptoProvider extends CryptoProvider {

    /**
     * Starts as an empty string rather than null.
     */
    public String alias = "";
}
