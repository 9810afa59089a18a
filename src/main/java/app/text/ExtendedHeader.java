package app.text;

// The leading part of an extended record: raw bytes, or an element.
public class ExtendedHeader extends Element {

    public byte[] raw;
    public Element nested = new Element();

    @Override
    public void decode() {
        // raw takes the whole content; nested is left as it was.
        raw = Constants.slice(content, 0, content.length);
    }
}
