/*
 * Single click listener that picks one of six actions by the kind code given at construction and
 * runs it on the target object. The target must be of the type that branch casts to, or the click
 * throws ClassCastException. Actions range from logging out of the admin orders screen to closing
 * dialogs and forwarding payment method choices.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.checkout.CheckoutBaseFragment;
import app.ui.PhoneNumberFragment;
import com.facebook.internal.WebDialog;
import com.telrario.paradise.MainActivity;
import com.telrario.paradise.OrdersAdminActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Receiver of the action; its real type depends on kind.
     */
    public final Object target;
    /**
     * Selects the branch: 0 to 4 are explicit, and any other value, including negative ones, falls
     * to the default branch.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrdersAdminActivity ordersAdminActivity = (OrdersAdminActivity) this.target;
                Intrinsics.checkNotNullParameter(ordersAdminActivity, "this$0");
                // Clearing every entry of the "PARADISE_KEY" preferences drops the stored session
                // before returning to MainActivity. finish() then removes the admin screen from
                // the back stack.
                ordersAdminActivity.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).edit().clear().apply();
                ordersAdminActivity.startActivity(new Intent(ordersAdminActivity, MainActivity.class));
                ordersAdminActivity.finish();
                return;
            case 1:
                PhoneNumberFragment phoneNumberFragment = (PhoneNumberFragment) this.target;
                Intrinsics.checkNotNullParameter(phoneNumberFragment, "this$0");
                phoneNumberFragment.dismiss();
                return;
            case 2:
                WebDialog dialog = (WebDialog) this.target;
                WebDialog.Companion companion = WebDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
            case 3:
                CheckoutBaseFragment resultTarget = (CheckoutBaseFragment) this.target;
                Objects.requireNonNull(resultTarget);
                // The fragment publishes an empty Bundle, so the receiver gets a result with no
                // extras.
                resultTarget.publishResult(new Bundle());
                return;
            case 4:
                com.zentero.mobile.connect.checkout.dialog.CardOptionFragment.Listener listener = ((com.zentero.mobile.connect.checkout.dialog.CardOptionFragment) this.target).listener;
                // With no listener attached the click does nothing. When there is one, it must be
                // a CallbackAdapter whose target is the payment method selection fragment.
                if (listener != null) {
                    com.zentero.mobile.connect.checkout.dialog.PaymentMethodSelectionFragment checkoutDialog =
                            (com.zentero.mobile.connect.checkout.dialog.PaymentMethodSelectionFragment) ((CallbackAdapter) listener).target;
                    int dialogFlag = com.zentero.mobile.connect.checkout.dialog.PaymentMethodSelectionFragment.t;
                    // Reports the card option as chosen, passing null as the second argument.
                    checkoutDialog.onPaymentMethodSelected("CARD", null);
                    return;
                }
                return;
            default:
                com.zentero.mobile.connect.checkout.dialog.PaymentInfoFragment fragment = (com.zentero.mobile.connect.checkout.dialog.PaymentInfoFragment) this.target;
                int fragmentFlag = com.zentero.mobile.connect.checkout.dialog.PaymentInfoFragment.t;
                // Acts as if the user pressed back in the fragment's host activity. getActivity()
                // is null once the fragment is detached.
                fragment.getActivity().onBackPressed();
                return;
        }
    }
}
