/*
 * Key/value entry that also carries a label, scope, path and two flags. Equality uses only key,
 * scope and path, and an entry also equals a plain String that matches its key. hashCode uses the
 * key alone, so entries that are equal always hash alike. The key must be non-null for equals and
 * hashCode to work.
 */
package app.text;

public class LabeledEntry extends BaseCodec {
    public static final int DEFAULT_LEVEL = 0;
    public String key;
    public String value;
    public String label;
    public String scope;
    public String path;
    public boolean enabled;
    public boolean visible;

    public LabeledEntry() {
        // The default entry has empty strings throughout, is disabled and is visible.
        this("", "", "", "", "", false, true);
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof String) {
            return this.key.equals(o);
        }
        else if (o instanceof LabeledEntry) {
            final LabeledEntry that = (LabeledEntry) o;
            return this.key.equals(that.key)
                && this.scope.equals(that.scope)
                && this.path.equals(that.path);
        }
        else {
            return super.equals(o);
        }
    }

    public LabeledEntry(final String key, final String value,
                        final String label, final String scope,
                        final String path, final boolean enabled,
                        final boolean visible) {
        this.key = key;
        this.value = value;
        this.label = label;
        this.scope = scope;
        this.path = path;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to BaseCodec's clone.
        return super.clone();
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        // For example, key "a" with value "b" gives "a=b".
        return this.key + '=' + this.value;
    }
}
