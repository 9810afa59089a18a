/*
 * Hosts a 3-D Secure challenge page in a JavaScript-enabled WebView whose client reports the
 * outcome through the callback. loadFailed turns a load error into a logged PaymentError.
 */
package app.threeds;

import a4.ChallengeResultCallback;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

import errors.PaymentError;
import logging.ErrorLogger;

public final class ChallengeWebView {
    public final ChallengeResultCallback resultCallback;

    public WebView webView;

    public ChallengeWebView(Context context, ChallengeResultCallback callback) {
        resultCallback = callback;
        webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new ChallengeWebViewClient(this));
    }

    public static PaymentError loadFailed(ChallengeWebView host, int errorCode, String error) {
        Objects.requireNonNull(host);
        // For example, code -2 with "timeout" gives "ThreeDS2 challenge completion page loading
        // failed: -2 - timeout".
        final String errorString = "ThreeDS2 challenge completion page loading failed: " + errorCode + " - " + error;
        ErrorLogger.log("ThreeDS2", errorString);
        return PaymentError.threeDS2Error(errorString);
    }
}
