/*
 * Builds a BOOLEAN element of tag 1 whose single content byte is 0xff or 0x00.
 */
package app.text;

// A BOOLEAN element.
public class BooleanElement extends Element {

    public BooleanElement() {
        tag = 1;
    }

    public void setValue(boolean value) {
        content = new byte[] {(byte) (value ? 0xff : 0)};
    }
}
