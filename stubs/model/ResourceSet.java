// Stand-in for the payment SDK's resource set (the SDK is not served here): named entries, merged by name.
package model;

import java.util.HashMap;
import java.util.Map;

public final class ResourceSet {
    public final Map<String, String> entries = new HashMap<>();
}
