package app.text;

// A named entry (extension) of a certificate with its encoded value.
public class NamedValue {

    public String name;
    public byte[] encodedValue;
    public boolean critical;

    /**
     * The array is stored as given, so the caller's changes remain visible here.
     */
    public NamedValue(String name, byte[] encodedValue, boolean critical) {
        this.name = name;
        this.encodedValue = encodedValue;
        this.critical = critical;
    }
}
