package app.text;

// The DER reader of a byte-encoded block: an element within the default limits.
public class DerParser extends Decoder {
}
