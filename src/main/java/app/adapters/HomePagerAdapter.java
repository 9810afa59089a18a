package app.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * The page count is the size of this list. Adding to it without notifying the adapter leaves
     * the pager showing the old count.
     */
    public final ArrayList fragments = new ArrayList();

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
