package app.text;

// The provider a string table is read for.
public class Provider {
}
