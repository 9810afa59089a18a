/*
 * Runs card payment for the cart in three asynchronous steps. A Volley POST obtains a checkout id,
 * the checkout launcher opens the payment screen with it, and on return onResume turns a recorded
 * checkoutResult into a cartCheckout call on the CartViewModel. The view model's checkout LiveData
 * then reports back, and a status of true ends the activity with RESULT_OK for its caller. The
 * progress bar is shown before each network step and hidden when that step answers.
 */
package com.telrario.paradise;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.api.ApiClient;
import app.callbacks.BaseAlertActivity;
import app.callbacks.CallbackDispatcher;
import app.callbacks.PaymentCallback;
import app.callbacks.SuccessCallback;
import app.checkout.CheckoutHost;
import app.locale.LocaleContextWrapper;

import com.telrario.paradise.databinding.ActivityOnlinePaymentBinding;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.viewmodels.CartViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import settings.CheckoutSettings;

/**
 * Card payment of the cart: asks the shop's server for a checkout id, runs the payment SDK's
 * checkout with it, and checks the cart out as paid once the payment went through (its resource
 * path arrives through CallbackDispatcher case 2 as checkoutResult).
 */
public final class OnlinePaymentActivity extends BaseAlertActivity {
    public String checkoutResult;
    public ActivityOnlinePaymentBinding binding;
    /**
     * ViewModelLazy creates or fetches the CartViewModel on the first getValue call and returns
     * the same one afterwards, scoped to this activity's ViewModelStore.
     */
    public final ViewModelLazy<CartViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CartViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    public final ActivityResultLauncher<CheckoutSettings> checkout =
            registerForActivityResult(new CheckoutHost.Contract(), new CallbackDispatcher(this, 2));

    @Override
    protected void attachBaseContext(Context newBase) {
        // This activity does not extend LocalizedActivity, so it applies the same stored-language
        // wrapper itself.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlinePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.online_payment);
        viewModel.getValue().getCheckoutResult().observe(this, result -> {
            binding.progressPayment.setVisibility(View.GONE);
            if (result instanceof NetworkResults.Success) {
                MessageModel message = (MessageModel) ((NetworkResults.Success) result).getData();
                Toast.makeText(this, message.getMsg(), Toast.LENGTH_LONG).show();
                // On status false the message is shown but the activity stays open, so the user
                // can try again.
                if (message.getStatus()) {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                showMessage(getString(R.string.error));
            }
        });
        binding.payBtn.setOnClickListener(v -> requestCheckoutId());
    }

    /** The shop's server opens a checkout for the user's cart; its id starts the payment screen. */
    private void requestCheckoutId() {
        binding.progressPayment.setVisibility(View.VISIBLE);
        // "0" is the fallback when no user is stored, the same value MainActivity treats as a
        // guest.
        String userId = getSharedPreferences("PARADISE_KEY", MODE_PRIVATE).getString("uid", "0");
        StringRequest request = new StringRequest(Request.Method.POST, ApiClient.INSTANCE.getBaseUrl() + "paymentCheckout",
                new SuccessCallback(response -> {
                    binding.progressPayment.setVisibility(View.GONE);
                    try {
                        // The response must be a JSON object with a string "id"; a parse error or
                        // an absent key shows the generic error instead of launching.
                        checkout.launch(new CheckoutSettings(new JSONObject((String) response).getString("id")));
                    } catch (JSONException e) {
                        showMessage(getString(R.string.error));
                    }
                    return Unit.INSTANCE;
                }),
                new PaymentCallback(0, this, this, error -> {
                    binding.progressPayment.setVisibility(View.GONE);
                    showMessage(getString(R.string.error));
                    return Unit.INSTANCE;
                })) {
            @Override
            protected Map<String, String> getParams() {
                return Map.of("user_id", userId);
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A payment that went through: check the cart out as paid online ("2").
        if (checkoutResult != null) {
            binding.progressPayment.setVisibility(View.VISIBLE);
            // Cleared before the call so that a later onResume, such as after the app comes back
            // from the background, does not check the cart out a second time.
            checkoutResult = null;
            viewModel.getValue().cartCheckout(getIntent().getStringExtra("location_id"), "2",
                    getIntent().getStringExtra("receipt_status"), getIntent().getStringExtra("promo_code"));
        }
    }
}
