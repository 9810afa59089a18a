/*
 * Adds an onReset hook to Parcelable that does nothing by default.
 */
package app.checkout;

import android.os.Parcelable;

public interface ClearableParcelable extends Parcelable {

    default void onReset() {
    }
}
