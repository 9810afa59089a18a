package app.text;

// An algorithm known to the factory, by name.
public class CodecEntry {

    /**
     * Fixed at construction and stored exactly as given.
     */
    public final String name;

    public CodecEntry(String name) {
        this.name = name;
    }
}
