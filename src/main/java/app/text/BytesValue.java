package app.text;

// One element of a structure.
public class BytesValue extends Element {
}
