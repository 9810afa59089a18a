/*
 * Builds a CopyAndPayHelper from the given context and bundle and passes it this model's result
 * LiveData, so the helper and observers of result share one holder.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.copyandpay;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import copyandpay.CopyAndPayHelper;

public class CopyAndPayViewModel extends ViewModel {
    public final MutableLiveData<Bundle> result = new MutableLiveData<>();
    public final CopyAndPayHelper copyAndPayHelper;

    public CopyAndPayViewModel(Context context, Bundle bundle) {
        // Field initializers run before the constructor body, so result already exists when it is
        // handed over.
        this.copyAndPayHelper = new CopyAndPayHelper(context, bundle, result);
    }
}
