package app.text;

// The [0] EXPLICIT version number of a structure.
public class VersionElement extends Element {

    public int value;

    public VersionElement() {
        // 0xa0 is the context-specific, constructed tag [0].
        tag = 0xa0;
    }

    @Override
    public void decode() {
        // Content of 2 bytes or fewer gives 0. Otherwise the last byte is taken, signed. Example:
        // 02 01 02 gives 2.
        value = content.length > 2 ? content[content.length - 1] : 0;
    }
}
