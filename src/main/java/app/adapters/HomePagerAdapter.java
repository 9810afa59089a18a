/*
 * Supplies a ViewPager2 with one ProductFragment page for each entry of productLists, passing that
 * entry to the page as its product list.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrario.paradise.fragments.ProductFragment;

import java.util.ArrayList;

public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * Each element must be an ArrayList, because createFragment casts it. The page count is this
     * list's size.
     */
    public final ArrayList productLists = new ArrayList();

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.productLists.size();
    }

    /** Page i lists the products of category i, without the tab bar's back button. */
    @Override
    public final Fragment createFragment(int position) {
        ProductFragment fragment = new ProductFragment();
        Bundle bundle = new Bundle();
        // The page reads its products under "products" and its navigation flag under
        // "is_nav_available".
        bundle.putParcelableArrayList("products", (ArrayList) this.productLists.get(position));
        bundle.putBoolean("is_nav_available", false);
        fragment.setArguments(bundle);
        return fragment;
    }
}
