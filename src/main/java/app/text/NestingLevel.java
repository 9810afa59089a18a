package app.text;

// One nesting level of a parser: its kind and how many items it has seen.
public class NestingLevel {

    public int value;
    /**
     * count starts at 0, and the parser increases it.
     */
    public int count;

    public NestingLevel(int value) {
        this.value = value;
    }
}
