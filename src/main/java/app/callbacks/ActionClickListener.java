/*
 * Routes one View click to one of four actions chosen by kind. Each action casts target to the
 * type it needs: kind 0 returns the location picked in MapsActivity to its caller, kind 1
 * navigates up with a NavController, and kind 2 closes a CheckoutDialog. Any other kind posts
 * payment params from a PaymentInfoFragment as a fragment result. The constructor's kind and
 * target must match, or the click fails with ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.telrario.paradise.MapsActivity;
import com.telrario.paradise.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs.
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // z is reused by two cases: in case 0 it is true when latitude is empty, and in the
        // default case it is true when the fragment holds a token.
        boolean z;
        switch (this.kind) {
            case 0:
                MapsActivity mapsActivity = (MapsActivity) this.target;
                Intrinsics.checkNotNullParameter(mapsActivity, "this$0");
                if (mapsActivity.latitude.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                // The picked location is returned only when both latitude and longitude are
                // non-empty. For example, latitude "12.3" with an empty longitude falls through to
                // the select-location toast, and the map screen stays open.
                if (!z && !(mapsActivity.longitude.length() == 0)) {
                    Intent intent = new Intent();
                    intent.putExtra("latitude", mapsActivity.latitude);
                    intent.putExtra("longitude", mapsActivity.longitude);
                    intent.putExtra("location_name", mapsActivity.address);
                    intent.putExtra("city", mapsActivity.locality);
                    intent.putExtra("street", mapsActivity.thoroughfare);
                    // With RESULT_OK the caller reads the coordinates, address,
                    // city and street extras.
                    mapsActivity.setResult(Activity.RESULT_OK, intent);
                    // finish hands control back to the launching screen, which then receives the
                    // result set just above.
                    mapsActivity.finish();
                    return;
                }
                Toast.makeText(mapsActivity, mapsActivity.getString(R.string.select_location), Toast.LENGTH_LONG).show();
                return;
            case 1:
                NavController navController = (NavController) this.target;
                // The click does nothing but pop to the parent destination.
                Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.navigateUp();
                return;
            case 2:
                com.zentero.mobile.connect.checkout.dialog.CheckoutDialog checkoutDialog = (com.zentero.mobile.connect.checkout.dialog.CheckoutDialog) this.target;
                checkoutDialog.close();
                return;
            default:
                com.zentero.mobile.connect.checkout.dialog.PaymentInfoFragment paymentFragment = (com.zentero.mobile.connect.checkout.dialog.PaymentInfoFragment) this.target;
                int t = com.zentero.mobile.connect.checkout.dialog.PaymentInfoFragment.t;
                payments.PaymentRequestParams paymentParams = paymentFragment.getPaymentParams();
                // With no payment params nothing is posted; otherwise the bundle says whether the
                // fragment's token field was set.
                if (paymentParams != null) {
                    if (paymentFragment.token != null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    FragmentManager parentFragmentManager = paymentFragment.getParentFragmentManager();
                    // The fragment's class name is the result key, so a listener on the parent
                    // FragmentManager must register under that exact name to receive this bundle.
                    String name = com.zentero.mobile.connect.checkout.dialog.PaymentInfoFragment.class.getName();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PAYMENT_PARAMS_RESULT_KEY", paymentParams);
                    bundle.putBoolean("TOKENIZED_RESULT_KEY", z);
                    parentFragmentManager.setFragmentResult(name, bundle);
                }
                return;
        }
    }

    /**
     * Nothing here checks that target fits kind; a mismatch only surfaces as a cast failure on the
     * first click.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
