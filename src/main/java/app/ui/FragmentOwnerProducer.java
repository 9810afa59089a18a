package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Supplies this fragment as the ViewModelStore owner for the lazy view model.
 */
public final class FragmentOwnerProducer extends lc.k_2 implements kc.a_2 {
    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return fragment;
    }
}
