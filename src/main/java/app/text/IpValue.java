package app.text;

// Base of the address-like values.
public class IpValue extends Element {
}
