package app.text;

// A PKCS#7 (P7B) bundle of certificates.
public class ExtendedCryptoProvider extends CryptoProvider {
}
