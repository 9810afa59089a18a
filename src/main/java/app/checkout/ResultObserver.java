/*
 * Observer with two roles picked by kind. Kind 0 passes a CheckoutUpdate to its CheckoutHost. Any
 * other kind forwards a non-null Bundle from a ThreeDSWebFragment under the "async_result" key,
 * and a null bundle has no effect.
 */
package app.checkout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zentero.mobile.connect.provider.ThreeDSWebFragment;

import model.CheckoutUpdate;

public final class ResultObserver implements Observer {
    public final Object target;

    public final int kind;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((CheckoutHost) this.target).onCheckoutUpdate((CheckoutUpdate) value);
                break;
            default:
                Fragment fragment = (ThreeDSWebFragment) this.target;
                Bundle bundle = (Bundle) value;
                if (bundle != null) {
                    // This key is separate from the CheckoutBaseFragment channel, so the two need
                    // different listeners.
                    fragment.getParentFragmentManager().setFragmentResult("async_result", bundle);
                    break;
                }
        }
    }

}
