package nts;

// One header line: name and value.
public class HeaderField {

    public String name;
    public String value;

    public HeaderField(String name, String value) {
        this.name = name;
        this.value = value;
    }

    // A folded continuation line adds to the value.
    public void setValue(String more) {
        // Joins with one space: "a" followed by "b" gives "a b".
        value = value + " " + more;
    }
}
