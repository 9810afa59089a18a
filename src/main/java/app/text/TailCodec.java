package app.text;

// One element of a structure.
public class TailCodec extends Element {
}
