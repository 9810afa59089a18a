// Stand-in for the payment SDK's list entry (the SDK is not served here): entries are keyed.
package items;

public class ListItem {
    public final String key;

    public ListItem(String key) {
        this.key = key;
    }
}
