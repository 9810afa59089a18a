/*
 * Exposes the home screen's views as typed fields: the cart count and icon, the drawer and search
 * buttons, a ViewPager2 slider, a product-category list, a message text, a progress bar and a
 * SwipeRefreshLayout. inflate builds the tree and hands it to bind, which looks up all nine
 * children in a fixed order and throws on the first one missing, so a returned instance has no
 * null fields. Unlike several other screens here, the swipe layout is a child found by ID, and the
 * root is a LinearLayout.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import androidx.viewpager2.widget.ViewPager2;
import com.telrario.paradise.R;

/** View binding of R.layout.fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView cartCount;
    public final MaterialButton cartIcon;
    public final MaterialButton drawerBtn;
    public final TextView messageHome;
    public final RecyclerView productsCatRecycler;
    public final ProgressBar progressHome;
    public final MaterialButton searchProductsBtn;
    public final ViewPager2 slider;
    /**
     * A child of the root found by its own ID, so it is a different object from rootView.
     */
    public final SwipeRefreshLayout swipeToRefreshHome;

    /**
     * Stores the references exactly as passed, without checks.
     */
    public FragmentHomeBinding(LinearLayout rootView, TextView cartCount, MaterialButton cartIcon,
                               MaterialButton drawerBtn, TextView messageHome, RecyclerView productsCatRecycler,
                               ProgressBar progressHome, MaterialButton searchProductsBtn, ViewPager2 slider,
                               SwipeRefreshLayout swipeToRefreshHome) {
        this.rootView = rootView;
        this.cartCount = cartCount;
        this.cartIcon = cartIcon;
        this.drawerBtn = drawerBtn;
        this.messageHome = messageHome;
        this.productsCatRecycler = productsCatRecycler;
        this.progressHome = progressHome;
        this.searchProductsBtn = searchProductsBtn;
        this.slider = slider;
        this.swipeToRefreshHome = swipeToRefreshHome;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind receives the layout root rather than parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // Tracks the ID of the lookup in progress so the exception names the view that failed. For
        // example, with cart_count, cart_icon and drawer_btn found but message_home absent, the
        // message ends with the message_home entry name.
        int id = 0;
        missing: {
            id = R.id.cart_count;
            TextView cartCount = ViewBindings.findChildViewById(rootView, id);
            if (cartCount == null) break missing;
            id = R.id.cart_icon;
            MaterialButton cartIcon = ViewBindings.findChildViewById(rootView, id);
            if (cartIcon == null) break missing;
            id = R.id.drawer_btn;
            MaterialButton drawerBtn = ViewBindings.findChildViewById(rootView, id);
            if (drawerBtn == null) break missing;
            id = R.id.message_home;
            TextView messageHome = ViewBindings.findChildViewById(rootView, id);
            if (messageHome == null) break missing;
            id = R.id.products_cat_recycler;
            RecyclerView productsCatRecycler = ViewBindings.findChildViewById(rootView, id);
            if (productsCatRecycler == null) break missing;
            id = R.id.progress_home;
            ProgressBar progressHome = ViewBindings.findChildViewById(rootView, id);
            if (progressHome == null) break missing;
            id = R.id.search_products_btn;
            MaterialButton searchProductsBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchProductsBtn == null) break missing;
            id = R.id.slider;
            ViewPager2 slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) break missing;
            id = R.id.swipe_to_refresh_home;
            // Found through the child search like the others; if the layout's root carried this ID
            // instead, findChildViewById would not match it and bind would throw.
            SwipeRefreshLayout swipeToRefreshHome = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefreshHome == null) break missing;
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentHomeBinding((LinearLayout) rootView, cartCount, cartIcon, drawerBtn, messageHome, productsCatRecycler, progressHome, searchProductsBtn, slider, swipeToRefreshHome);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
