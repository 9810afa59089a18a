package app.text;

// One element of a structure.
public class TypeDecoder extends Element {
}
