// Stand-in for the payment SDK's 3-D Secure web helper (the SDK is not served here): opens the page in the
// app's ChallengeWebView and reports its end to the callback.
package com.zentero.mobile.connect.provider;

import android.content.Context;

import a4.ChallengeResultCallback;
import app.threeds.ChallengeWebView;

public final class ThreeDSWebHelper {
    public final ChallengeWebView challengeWebView;

    public ThreeDSWebHelper(Context context, String url, ChallengeResultCallback callback) {
        challengeWebView = new ChallengeWebView(context, callback != null ? callback : error -> { });
        if (url != null) {
            challengeWebView.webView.loadUrl(url);
        }
    }
}
