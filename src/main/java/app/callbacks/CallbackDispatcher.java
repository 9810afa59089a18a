package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrario.paradise.AddressCreationActivity;
import com.telrario.paradise.MainActivity;
import com.telrario.paradise.OnlinePaymentActivity;
import com.telrario.paradise.fragments.CartFragment;
import com.telrario.paradise.fragments.HomeFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import databinding.ActivityAddressCreationBinding;
import databinding.FragmentCartBinding;

import io.card.payment.CreditCard;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import vc.x_2;

/**
 * Dispatches activity results, a login check result, checkout results and card scans by kind;
 * target must match the kind.
 */
public final class CallbackDispatcher implements e.b_2, SwipeRefreshLayout.OnRefreshListener, Continuation {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleCard(Object card) {
        ((com.zentero.mobile.connect.checkout.dialog.d_2) this.target).m((CreditCard) card);
    }

    @Override
    public final Object then(Task task) {
        // Copies the task's outcome to the completion source; trySet calls do nothing if it is
        // already complete.
        ExecutorService executorService = e8.f0_2.a;
        if (task.isSuccessful()) {
            ((TaskCompletionSource) this.target).trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task is expected to carry an exception; a null one throws here rather than
            // leaving the source unfinished.
            Objects.requireNonNull(exception);
            ((TaskCompletionSource) this.target).trySetException(exception);
        }
        return null;
    }

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                AddressCreationActivity addressActivity = (AddressCreationActivity) this.target;
                e.a_2 result = (e.a_2) obj;
                int i = AddressCreationActivity.DEFAULT_ID;
                x_2.i(addressActivity, "this$0");
                x_2.i(result, "result");
                // Only RESULT_OK (-1) is handled; a cancelled pick leaves the activity unchanged.
                if (result.f == -1) {
                    addressActivity.saveRequested = true;
                    Intent intent = result.g;
                    String stringExtra = intent != null ? intent.getStringExtra("street") : null;
                    Intent intent2 = result.g;
                    String stringExtra2 = intent2 != null ? intent2.getStringExtra("latitude") : null;
                    // Latitude, longitude and location name must be in the returned intent; the
                    // street may be null and just clears the field.
                    x_2.e(stringExtra2);
                    // The picked latitude goes into userId and the longitude into userToken;
                    // onPickAddress in LocationItemListener fills them the same way.
                    addressActivity.userId = stringExtra2;
                    Intent intent3 = result.g;
                    String stringExtra3 = intent3 != null ? intent3.getStringExtra("longitude") : null;
                    x_2.e(stringExtra3);
                    addressActivity.userToken = stringExtra3;
                    Intent intent4 = result.g;
                    String stringExtra4 = intent4 != null ? intent4.getStringExtra("location_name") : null;
                    x_2.e(stringExtra4);
                    addressActivity.locationName = stringExtra4;
                    Log.e("****AddressCheck", String.valueOf(addressActivity.userToken));
                    ActivityAddressCreationBinding binding = addressActivity.binding;
                    if (binding != null) {
                        ((EditText) binding.streetInput).setText(stringExtra);
                        return;
                    } else {
                        // A result that arrives before the binding is set throws instead of being
                        // dropped.
                        x_2.r("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean needsUpdate = (Boolean) obj;
                int i2 = MainActivity.DEFAULT_VALUE;
                x_2.i(mainActivity, "this$0");
                // Both branches do the same thing: a stored uid other than the default "0" routes
                // by user type, otherwise sign-in options are shown.
                if (needsUpdate.booleanValue()) {
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("PARADISE_KEY", 0);
                    String string = sharedPreferences != null ? sharedPreferences.getString("uid", "0") : null;
                    x_2.e(string);
                    if (!x_2.a(string, "0")) {
                        mainActivity.routeByUserType();
                        return;
                    } else {
                        mainActivity.showSignInOptions();
                        return;
                    }
                }
                SharedPreferences sharedPreferences2 = mainActivity.getSharedPreferences("PARADISE_KEY", 0);
                String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("uid", "0") : null;
                x_2.e(string2);
                if (!x_2.a(string2, "0")) {
                    mainActivity.routeByUserType();
                    return;
                } else {
                    mainActivity.showSignInOptions();
                    return;
                }
            case 2:
                OnlinePaymentActivity paymentActivity = (OnlinePaymentActivity) this.target;
                ia.b_2 checkoutResult = (ia.b_2) obj;
                int i3 = OnlinePaymentActivity.DEFAULT_VALUE;
                x_2.i(paymentActivity, "this$0");
                x_2.i(checkoutResult, "result");
                // Order matters: cancellation is checked first, then an error, and only a result
                // with neither is stored.
                if (checkoutResult.i) {
                    paymentActivity.showMessage("Payment was canceled.");
                    return;
                }
                pa.b_2 paymentError = checkoutResult.g;
                if (paymentError != null) {
                    String errorMessage = paymentError.g;
                    x_2.h(errorMessage, "it.errorMessage");
                    paymentActivity.showMessage(errorMessage);
                    Log.e("***errors", paymentError.g);
                    return;
                }
                paymentActivity.checkoutResult = checkoutResult.h;
                return;
            case 3:
                CartFragment cartFragment = (CartFragment) this.target;
                e.a_2 cartResult = (e.a_2) obj;
                int i4 = CartFragment.defaultTextRes;
                x_2.i(cartFragment, "this$0");
                x_2.i(cartResult, "result");
                if (cartResult.f == -1) {
                    Intent locationIntent = cartResult.g;
                    String locationId = locationIntent != null ? locationIntent.getStringExtra("location_id") : null;
                    // The location_id extra must be present; location_name may be null and then
                    // clears the label.
                    x_2.e(locationId);
                    cartFragment.locationId = locationId;
                    Intent nameIntent = cartResult.g;
                    String locationName = nameIntent != null ? nameIntent.getStringExtra("location_name") : null;
                    Log.e("****getAddLocation", cartFragment.locationId);
                    Log.e("****getAddLocation", String.valueOf(locationName));
                    a2.a_2 cartBinding = cartFragment.binding;
                    x_2.e(cartBinding);
                    ((FragmentCartBinding) cartBinding).locationText.setText(locationName);
                    // Passes the picked location to the view model under the fixed type "2".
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
        // Refreshes the product data and then rebuilds the category products list.
        HomeFragment homeFragment = (HomeFragment) this.target;
        int i = HomeFragment.DEFAULT_INDEX;
        x_2.i(homeFragment, "this$0");
        homeFragment.getProductsViewModel().refresh();
        homeFragment.setupCateProductsRecycler();
    }
}
