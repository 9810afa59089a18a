// Stand-in for the payment SDK's 3-D Secure result callback (the SDK is not served here): posts the page's
// end as a Bundle, with the error under "PAYMENT_ERROR" when there is one.
package com.zentero.mobile.connect.provider;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import a4.ChallengeResultCallback;
import errors.PaymentError;

public final class ThreeDSResultCallback implements ChallengeResultCallback {
    public final MutableLiveData<Bundle> result;

    public ThreeDSResultCallback(MutableLiveData<Bundle> result) {
        this.result = result;
    }

    @Override
    public void onResult(PaymentError error) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAYMENT_ERROR", error);
        result.postValue(bundle);
    }
}
