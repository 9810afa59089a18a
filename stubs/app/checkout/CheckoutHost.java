// Stand-in for the payment SDK's checkout screen, CheckoutActivity (the SDK is not served here; a payment
// gateway is a billing service). Started through Contract with CheckoutSettings, it finishes with a
// CheckoutActivityResult (ia/): canceled, or the error its transaction reports. It shows the payment-method
// selection (PaymentMethodSelectionFragment); on the shopper's choice it asks the app's before-submit
// receiver, which starts it again (onNewIntent) saying whether to abort; then it shows the 3-D Secure web
// page (ThreeDSWebFragment) on a page of its own, whose end (or load error) gives the answer. It answers
// paid only when a test's own call has set paidResourcePath.
package app.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import app.compat.SharedCallback;
import com.zentero.mobile.connect.checkout.dialog.PaymentMethodSelectionFragment;
import com.zentero.mobile.connect.provider.ThreeDSWebFragment;
import com.zentero.mobile.connect.provider.Transaction;

import errors.ErrorCode;
import errors.PaymentError;
import model.CheckoutData;
import model.CheckoutUpdate;
import onesignal.models.Token;
import settings.CheckoutSettings;

public class CheckoutHost extends AppCompatActivity {
    public static final String EXTRA_CHECKOUT_SETTINGS = "com.zentero.mobile.connect.checkout.dialog.CHECKOUT_SETTINGS";
    public static final String EXTRA_CHECKOUT_RESULT = "com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT";
    public static final String ACTION_ON_BEFORE_SUBMIT = "com.zentero.mobile.connect.checkout.dialog.action.ACTION_ON_BEFORE_SUBMIT";
    public static final String EXTRA_CHECKOUT_ID = "com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_ID";
    public static final String EXTRA_SENDER_COMPONENT_NAME = "com.zentero.mobile.connect.checkout.dialog.EXTRA_SENDER_COMPONENT_NAME";
    public static final String EXTRA_TRANSACTION_ABORTED = "com.zentero.mobile.connect.checkout.dialog.EXTRA_TRANSACTION_ABORTED";
    /** Set only by a test: the resource path of a paid transaction. */
    public static String paidResourcePath;
    /** The 3-D Secure page this stand-in serves: it leaves for a non-web address, which ends the challenge. */
    public static final String CHALLENGE_PAGE = "data:text/html,<script>location.href='paradise-checkout://done'</script>";
    public String paymentBrand;

    public static final class Contract extends ActivityResultContract<CheckoutSettings, ia.CheckoutActivityResult> {
        @Override
        public Intent createIntent(Context context, CheckoutSettings settings) {
            return new Intent(context, CheckoutHost.class).putExtra(EXTRA_CHECKOUT_SETTINGS, settings);
        }

        @Override
        public ia.CheckoutActivityResult parseResult(int resultCode, Intent intent) {
            ia.CheckoutActivityResult result = intent != null ? (ia.CheckoutActivityResult) intent.getSerializableExtra(EXTRA_CHECKOUT_RESULT) : null;
            return result != null ? result : new ia.CheckoutActivityResult(true, null, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().setFragmentResultListener(PaymentMethodSelectionFragment.class.getName(), this, new SharedCallback(this, 0));
        getSupportFragmentManager().setFragmentResultListener("async_result", this, (key, result) -> {
            PaymentError error = (PaymentError) result.getSerializable("PAYMENT_ERROR");
            if (error != null) {
                onPaymentError(null, error);
            } else if (paidResourcePath != null) {
                onTransactionCompleted(null);
            } else {
                onCanceled();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PaymentMethodSelectionFragment(), PaymentMethodSelectionFragment.class.getName()).commitNow();
        }
    }

    /** The payment method or stored token the shopper chose. */
    public void onPaymentMethodResult(String paymentBrand, Token token) {
        this.paymentBrand = paymentBrand;
        CheckoutSettings settings = (CheckoutSettings) getIntent().getSerializableExtra(EXTRA_CHECKOUT_SETTINGS);
        sendBroadcast(new Intent(ACTION_ON_BEFORE_SUBMIT).setPackage(getPackageName())
                .putExtra(EXTRA_CHECKOUT_ID, settings.checkoutId).putExtra(EXTRA_SENDER_COMPONENT_NAME, getComponentName()));
    }

    /** The before-submit receiver's answer. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!ACTION_ON_BEFORE_SUBMIT.equals(intent.getAction())) return;
        if (intent.getBooleanExtra(EXTRA_TRANSACTION_ABORTED, false)) {
            onPaymentError(null, new PaymentError(ErrorCode.ERROR_CODE_TRANSACTION_ABORTED, "The transaction was aborted."));
        } else {
            ThreeDSWebFragment challenge = new ThreeDSWebFragment();
            Bundle args = new Bundle();
            args.putString(ThreeDSWebFragment.EXTRA_URL, CHALLENGE_PAGE);
            challenge.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, challenge).commit();
        }
    }

    private void finishWith(ia.CheckoutActivityResult result) {
        setResult(result.canceled ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(EXTRA_CHECKOUT_RESULT, result));
        finish();
    }

    public void onTransactionCompleted(Transaction transaction) {
        finishWith(paidResourcePath != null ? new ia.CheckoutActivityResult(false, null, paidResourcePath) : new ia.CheckoutActivityResult(true, null, null));
    }

    public void onCanceled() {
        finishWith(new ia.CheckoutActivityResult(true, null, null));
    }

    public void onPaymentError(Transaction transaction, PaymentError error) {
        finishWith(new ia.CheckoutActivityResult(false, error, null));
    }

    public void onFlaggedPaymentError(Transaction transaction, PaymentError error) {
        onPaymentError(transaction, error);
    }

    public void onTransactionException(Transaction transaction, Exception e) {
        onPaymentError(transaction, new PaymentError(ErrorCode.ERROR_CODE_TRANSACTION_ABORTED, String.valueOf(e.getMessage())));
    }

    public void onCheckoutData(CheckoutData data) {
    }

    public void onCheckoutUpdate(CheckoutUpdate update) {
    }

    public void onResourcesUpdated() {
    }
}
