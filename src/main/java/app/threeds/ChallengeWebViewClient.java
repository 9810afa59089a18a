/*
 * WebView client that ends the challenge through the host's callback: with null when the page
 * navigates to a non-web URL, or with a PaymentError when loading fails.
 */
package app.threeds;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ChallengeWebViewClient extends WebViewClient {
    public final ChallengeWebView host;

    public ChallengeWebViewClient(ChallengeWebView host) {
        this.host = host;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
        if (!urlString.startsWith("http") && !urlString.startsWith("https")) {
            host.resultCallback.onResult(null);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        host.resultCallback.onResult(ChallengeWebView.loadFailed(host,  errorCode, description));
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // Only the page itself fails the challenge, and it is reported here once: super would hand a
        // main-frame error to the other overload as well.
        if (!request.isForMainFrame()) {
            return;
        }

        // getDescription returns a CharSequence. String.valueOf turns it into a String, or into
        // "null" if it is absent.
        host.resultCallback.onResult(ChallengeWebView.loadFailed(host, error.getErrorCode(), String.valueOf(error.getDescription())));
    }
}
