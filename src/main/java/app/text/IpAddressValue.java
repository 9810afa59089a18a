package app.text;

// One element of a structure.
public class IpAddressValue extends Element {
}
