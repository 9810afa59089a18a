/*
 * Sets up Google Pay. createPaymentsClient builds a PaymentsClient for the provider mode, and
 * checkReadyToPay asks a client whether paying is possible and hands the task to the listener.
 */
package app.checkout;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.Wallet.WalletOptions;

public final class PaymentsHelper {

    public static void checkReadyToPay(PaymentsClient paymentsClient,
                                       IsReadyToPayRequest request, OnCompleteListener<Boolean> onCompleteListener) {
        // The check is asynchronous, and the listener gets the completed task, which may hold a
        // failure instead of a Boolean.
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(onCompleteListener);
    }

    public static PaymentsClient createPaymentsClient(Context context, com.zentero.mobile.connect.provider.ProviderMode mode) {
        // Only ProviderMode.LIVE gets environment 1. Every other mode gets 3.
        int environment = mode == com.zentero.mobile.connect.provider.ProviderMode.LIVE ? 1 : 3;

        WalletOptions options = new WalletOptions.Builder()
                .setEnvironment(environment).build();

        return Wallet.getPaymentsClient(context, options);
    }
}
