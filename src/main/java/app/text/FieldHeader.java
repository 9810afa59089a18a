package app.text;

// The header of a field bundle.
public class FieldHeader {
}
