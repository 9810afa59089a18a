/*
 * Observer whose kind selects its job. Kind 0 merges a ResourceSet into the shared BrandLogoCache
 * for a CheckoutHost and then notifies the host. Any other kind forwards a non-null Bundle from an
 * EmbeddedViewFragment under the CheckoutBaseFragment result key.
 */
package app.checkout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zentero.mobile.connect.checkout.dialog.BrandLogoCache;

import embedded.EmbeddedViewFragment;
import model.ResourceSet;

public final class ObserverDispatcher implements Observer {
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:

                CheckoutHost owner = (CheckoutHost) this.target;
                ResourceSet result = (ResourceSet) value;
                BrandLogoCache instance = BrandLogoCache.getInstance(owner);
                // The first non-null set becomes the cache's resources, and later sets are merged
                // with putAll, so a repeated key takes the newer value. onResourcesUpdated runs
                // even when the value is null.
                if (result != null) {
                    ResourceSet stored = instance.resources;
                    if (stored == null) {
                        instance.resources = result;
                    } else {
                        stored.entries.putAll(result.entries);
                    }
                }
                owner.onResourcesUpdated();
                break;
            default:
                Fragment fragment = (EmbeddedViewFragment) this.target;
                Bundle bundle = (Bundle) value;
                if (bundle != null) {
                    fragment.getParentFragmentManager().setFragmentResult(CheckoutBaseFragment.class.getName(), bundle);
                    break;
                }
        }
    }

    public final int kind;

}
