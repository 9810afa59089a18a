// Stand-in for the payment SDK's checkout switches (the SDK is not served here): all off unless set.
package config;

import java.util.HashSet;
import java.util.Set;

public final class CheckoutFlags {
    /** Payment errors of the flagged brands go to CheckoutHost.onFlaggedPaymentError. */
    public static boolean enabled;
    public static final Set<String> flaggedBrands = new HashSet<>();

    public static boolean isFlagged(String brand) {
        return flaggedBrands.contains(brand);
    }
}
