/*
 * Answers the checkout dialog's before-submit broadcast by starting an activity aimed back at the
 * sender's component. The new intent carries the same checkout id and a transaction-aborted flag
 * of false. Broadcasts with any other action, or a null intent, are ignored.
 */
package com.telrario.paradise;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class CheckoutBroadcastReceiver extends BroadcastReceiver {
  public void onReceive(Context context, Intent intent) {
    if (Objects.equals("com.zentero.mobile.connect.checkout.dialog.action.ACTION_ON_BEFORE_SUBMIT", intent != null ? intent.getAction() : null)) {
      String paymentBrand = intent.getStringExtra("com.zentero.mobile.connect.checkout.dialog.EXTRA_PAYMENT_BRAND");
      String checkoutId = intent.getStringExtra("com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_ID");
      ComponentName senderComponentName = (ComponentName)intent.getParcelableExtra("com.zentero.mobile.connect.checkout.dialog.EXTRA_SENDER_COMPONENT_NAME");
      Intent gatewayIntent = new Intent("com.zentero.mobile.connect.checkout.dialog.action.ACTION_ON_BEFORE_SUBMIT");
      gatewayIntent.setComponent(senderComponentName);
      // With no sender component, the intent stays implicit and is matched by its action alone.
      if (senderComponentName != null) {
        String pkg = senderComponentName.getPackageName();
        gatewayIntent.setPackage(pkg);
      }

      // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver context.
      gatewayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      gatewayIntent.putExtra("com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_ID", checkoutId);
      gatewayIntent.putExtra("com.zentero.mobile.connect.checkout.dialog.EXTRA_TRANSACTION_ABORTED", false);
      // A null context means nothing is started.
      if (context != null) {
        context.startActivity(gatewayIntent);
      }
    }

  }
}
