/*
 * One Observer class with three roles chosen by kind. Kind 0 forwards CheckoutData to a
 * CheckoutHost, kind 1 attaches an EmbeddedView to an EmbeddedViewFragment's content frame, and
 * any other kind attaches a WebView to a ThreeDSWebFragment's content frame. The target is cast
 * without checks, so it must match the kind.
 */
package app.checkout;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.zentero.mobile.connect.provider.ThreeDSWebFragment;

import embedded.EmbeddedView;
import embedded.EmbeddedViewFragment;
import model.CheckoutData;

public final class ObserverAdapter implements Observer {
    public final Object target;

    public final int kind;

    public ObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((CheckoutHost) this.target).onCheckoutData((CheckoutData) value);
                break;
            case 1:
                EmbeddedViewFragment fragment = (EmbeddedViewFragment) this.target;
                EmbeddedView embeddedView = (EmbeddedView) value;
                // A view can have only one parent, and addView throws IllegalStateException for an
                // attached child. The getParent check skips a re-emitted view that is already in
                // place.
                if (embeddedView.getParent() == null) {
                    fragment.binding.contentFrame.addView(embeddedView);
                    break;
                }
                break;
            default:
                ThreeDSWebFragment providerFragment = (ThreeDSWebFragment) this.target;
                WebView webView = (WebView) value;
                if (webView.getParent() == null) {
                    providerFragment.binding.contentFrame.addView(webView);
                    break;
                }
                break;
        }
    }

}
