/*
 * Holds nine descriptive text fields, each set up as a new Asn1String, and exposes getters that
 * return a field's value as a Java String.
 */
package app.text;

public class MetadataRecord extends BaseCodec {
    public Asn1String title = new Asn1String();
    public Asn1String subtitle = new Asn1String();
    public Asn1String author = new Asn1String();
    public Asn1String publisher = new Asn1String();
    public Asn1String description = new Asn1String();
    public Asn1String keywords = new Asn1String();
    public Asn1String version = new Asn1String();
    public Asn1String license = new Asn1String();
    public Asn1String url = new Asn1String();

    public String getTitle() {
        // Every getter calls toString on value directly, so a field whose value is null makes its
        // getter throw NullPointerException.
        return this.title.value.toString();
    }

    public String getVersion() {
        return this.version.value.toString();
    }

    public String getPublisher() {
        return this.publisher.value.toString();
    }

    public String getLicense() {
        return this.license.value.toString();
    }

    /**
     * Reads the title field exactly like getTitle; subtitle is the only field that has no getter.
     */
    public String getTitle2() {
        return this.title.value.toString();
    }

    public String getDescription() {
        return this.description.value.toString();
    }

    public String getUrl() {
        return this.url.value.toString();
    }

    public String getKeywords() {
        return this.keywords.value.toString();
    }

    public String getAuthor() {
        return this.author.value.toString();
    }
}
