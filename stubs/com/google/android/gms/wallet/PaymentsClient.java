// Stand-in for Google Pay's PaymentsClient (play-services-wallet is not served here; Google Pay is a billing
// service): it is never ready to pay.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    public final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        // Always false here, so Google Pay is never offered. Google Pay answers by device and
        // account.
        return Tasks.forResult(false);
    }
}
