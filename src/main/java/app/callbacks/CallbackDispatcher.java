/*
 * Adapts one object to three callback interfaces; target holds the screen or task it acts on. As a
 * Task Continuation it copies the task's outcome into a TaskCompletionSource, and as a
 * SwipeRefreshLayout listener it reloads the home products; neither of these uses kind. As an
 * ActivityResultCallback, kind chooses the handler: a map location pick, a Boolean result for
 * MainActivity, a checkout result, a cart location choice, or a scanned card. Every path casts
 * target, so the constructor's kind and target must correspond.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telrario.paradise.AddressCreationActivity;
import com.telrario.paradise.MainActivity;
import com.telrario.paradise.OnlinePaymentActivity;
import com.telrario.paradise.fragments.CartFragment;
import com.telrario.paradise.fragments.HomeFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.telrario.paradise.databinding.ActivityAddressCreationBinding;
import com.telrario.paradise.databinding.FragmentCartBinding;

import errors.PaymentError;

import io.card.payment.CreditCard;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, Continuation {
    /**
     * Only onActivityResult switches on kind; then and onRefresh cast target directly.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reached for any kind above 3; the result object must be a card.io CreditCard and target a
     * CardPaymentInfoFragment.
     */
    private final void handleCard(Object card) {
        ((com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment) this.target).onCardScanned((CreditCard) card);
    }

    @Override
    public final Object then(Task task) {
        // The try-set calls do nothing if the source is already completed, so a second completion
        // is not an error. Returning null makes this continuation's own task resolve to null; the
        // real value travels through the completion source.
        if (task.isSuccessful()) {
            ((TaskCompletionSource) this.target).trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; a null one throws NullPointerException here
            // and leaves the source incomplete.
            Objects.requireNonNull(exception);
            ((TaskCompletionSource) this.target).trySetException(exception);
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                AddressCreationActivity addressActivity = (AddressCreationActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(addressActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Only RESULT_OK is handled; a cancelled pick leaves the activity unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // saveRequested is set before any extra is read, so it stays true even if a
                    // checkNotNull below throws.
                    addressActivity.saveRequested = true;
                    Intent streetIntent = result.getData();
                    // These are the extras MapsActivity puts on its result. street may be null,
                    // but latitude, longitude and location_name are required, and a missing one
                    // throws from checkNotNull.
                    String street = streetIntent != null ? streetIntent.getStringExtra("street") : null;
                    Intent latitudeIntent = result.getData();
                    String latitude = latitudeIntent != null ? latitudeIntent.getStringExtra("latitude") : null;
                    Intrinsics.checkNotNull(latitude);
                    // The picked latitude goes into userId and the longitude into userToken;
                    // onAddressClick in LocationItemListener fills them the same way.
                    addressActivity.pickedLatitude = latitude;
                    Intent longitudeIntent = result.getData();
                    String longitude = longitudeIntent != null ? longitudeIntent.getStringExtra("longitude") : null;
                    Intrinsics.checkNotNull(longitude);
                    addressActivity.pickedLongitude = longitude;
                    Intent locationNameIntent = result.getData();
                    String pickedLocationName = locationNameIntent != null ? locationNameIntent.getStringExtra("location_name") : null;
                    Intrinsics.checkNotNull(pickedLocationName);
                    addressActivity.locationName = pickedLocationName;
                    Log.e("****AddressCheck", String.valueOf(addressActivity.pickedLongitude));
                    ActivityAddressCreationBinding binding = addressActivity.binding;
                    // If binding is still null, Kotlin's uninitialized-property exception is
                    // thrown after the coordinates and name were already stored.
                    if (binding != null) {
                        ((EditText) binding.streetInput).setText(street);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean needsUpdate = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Whether needsUpdate is true or false, the same uid check follows it.
                if (needsUpdate.booleanValue()) {
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
                    // getString falls back to "0" when no uid is stored, so a missing uid and a
                    // stored "0" both lead to the sign-in options.
                    String string = sharedPreferences != null ? sharedPreferences.getString("uid", "0") : null;
                    Intrinsics.checkNotNull(string);
                    if (!Intrinsics.areEqual(string, "0")) {
                        mainActivity.routeByUserType();
                        return;
                    } else {
                        mainActivity.showSignInOptions();
                        return;
                    }
                }
                SharedPreferences sharedPreferences2 = mainActivity.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
                String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("uid", "0") : null;
                Intrinsics.checkNotNull(string2);
                if (!Intrinsics.areEqual(string2, "0")) {
                    mainActivity.routeByUserType();
                    return;
                } else {
                    mainActivity.showSignInOptions();
                    return;
                }
            case 2:
                OnlinePaymentActivity paymentActivity = (OnlinePaymentActivity) this.target;
                ia.CheckoutActivityResult checkoutResult = (ia.CheckoutActivityResult) obj;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                Intrinsics.checkNotNullParameter(checkoutResult, "result");
                // Cancellation is checked first, then an error. Only a result with neither stores
                // its resourcePath string in the activity's checkoutResult field.
                if (checkoutResult.canceled) {
                    paymentActivity.showMessage("Payment was canceled.");
                    return;
                }
                PaymentError paymentError = checkoutResult.error;
                if (paymentError != null) {
                    String errorMessage = paymentError.errorMessage;
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "it.errorMessage");
                    paymentActivity.showMessage(errorMessage);
                    Log.e("***errors", paymentError.errorMessage);
                    return;
                }
                paymentActivity.checkoutResult = checkoutResult.resourcePath;
                return;
            case 3:
                CartFragment cartFragment = (CartFragment) this.target;
                ActivityResult cartResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                Intrinsics.checkNotNullParameter(cartResult, "result");
                // Only RESULT_OK changes the cart. location_id must be present, while
                // location_name may be null and is set on the label as-is.
                if (cartResult.getResultCode() == Activity.RESULT_OK) {
                    Intent locationIntent = cartResult.getData();
                    String locationId = locationIntent != null ? locationIntent.getStringExtra("location_id") : null;
                    Intrinsics.checkNotNull(locationId);
                    cartFragment.locationId = locationId;
                    Intent nameIntent = cartResult.getData();
                    String locationName = nameIntent != null ? nameIntent.getStringExtra("location_name") : null;
                    Log.e("****getAddLocation", cartFragment.locationId);
                    Log.e("****getAddLocation", String.valueOf(locationName));
                    ViewBinding cartBinding = cartFragment.binding;
                    // The cart binding must be non-null here, or checkNotNull throws before the
                    // label or view model is touched.
                    Intrinsics.checkNotNull(cartBinding);
                    ((FragmentCartBinding) cartBinding).locationText.setText(locationName);
                    // The view model is told only after the label shows the new name.
                    cartFragment.getViewModel().setLocation("2", cartFragment.locationId);
                }
                return;
            default:
                handleCard(obj);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        HomeFragment homeFragment = (HomeFragment) this.target;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The view model refresh comes first, then the category-product recycler is rebuilt.
        homeFragment.getProductsViewModel().refresh();
        homeFragment.setupCateProductsRecycler();
    }
}
