// Stand-in for datatransport's Encoding (library internal): a payload's format name.
package format;

public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
