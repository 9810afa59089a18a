/*
 * A view model holding two ThreeDSWebHelper instances that share one context. The primary helper
 * uses the redirect URL and has no callback. The secondary helper uses the bounce redirect URL,
 * and its ThreeDSResultCallback wraps resultLiveData. The nested factory keeps the context and
 * both URLs so a ViewModelProvider can build the model on demand.
 */
package com.zentero.mobile.connect.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ThreeDSWebFragmentViewModel extends ViewModel {

    public final MutableLiveData<Bundle> resultLiveData = new MutableLiveData<>();

    public final ThreeDSWebHelper primaryWebHelper;

    public final ThreeDSWebHelper secondaryWebHelper;

    public ThreeDSWebFragmentViewModel(Context context, String redirectUrl, String bounceRedirectUrl) {
        primaryWebHelper = new ThreeDSWebHelper(context, redirectUrl, null);
        secondaryWebHelper = new ThreeDSWebHelper(context, bounceRedirectUrl, new ThreeDSResultCallback(resultLiveData));
    }

    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final Context context;
        public final String firstUrl;
        public final String secondUrl;

        /**
         * firstUrl becomes the primary helper's redirect URL, and secondUrl becomes the secondary
         * helper's bounce URL.
         */
        public ViewModelFactory(Context context, String firstUrl, String secondUrl) {
            this.context = context;
            this.firstUrl = firstUrl;
            this.secondUrl = secondUrl;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored, and this class is always built, so callers must request
            // ThreeDSWebFragmentViewModel.
            return (T) new ThreeDSWebFragmentViewModel(context, firstUrl, secondUrl);
        }
    }

}
