package app.text;

// One element of a structure.
public class MiddleCodec extends Element {
}
