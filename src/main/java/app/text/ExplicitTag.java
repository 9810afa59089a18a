package app.text;

// An optional element under an explicit context tag.
public class ExplicitTag extends Element {
}
