package app.text;

// An INTEGER element.
public class IntegerElement extends Element {

    public IntegerElement() {
        // Tag 2 is the DER INTEGER tag that encode writes.
        tag = 2;
    }
}
