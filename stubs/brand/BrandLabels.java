// Stand-in for the payment SDK's brand names (the SDK is not served here): a brand code read as words.
package brand;

import android.content.Context;

import app.checkout.UiUtils;

public final class BrandLabels {
    /** "GOOGLE_PAY" gives "Google Pay". */
    public static String getLabel(Context context, String brand) {
        return UiUtils.capitalizeWords(brand);
    }
}
