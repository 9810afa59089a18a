package app.text;

// One option of a selection challenge: its key and the text shown.
public class OptionEntry {

    private final String key;
    private final String value;

    /**
     * Both fields are fixed once constructed and returned unchanged.
     */
    public OptionEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
