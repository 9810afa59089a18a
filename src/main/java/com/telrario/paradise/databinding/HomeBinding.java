/*
 * Binds the main activity layout, a DrawerLayout holding a bottom navigation bar and a navigation
 * menu, to typed fields. inflate creates the tree and bind finds the two children, so a binding
 * that bind returns always holds both.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.telrario.paradise.R;

/** View binding of R.layout.home (HomeActivity). */
public final class HomeBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final BottomNavigationView bottomNavigationView;
    /**
     * The same object as rootView; bind passes the root for both because the child lookup does not
     * examine the root view.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navMenu;

    public HomeBinding(DrawerLayout rootView, BottomNavigationView bottomNavigationView, DrawerLayout drawerLayout,
                       NavigationView navMenu) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.drawerLayout = drawerLayout;
        this.navMenu = navMenu;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root's layout attributes are not resolved against any container.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the DrawerLayout itself; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        int id = 0;
        missing: {
            id = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) break missing;
            id = R.id.nav_menu;
            NavigationView navMenu = ViewBindings.findChildViewById(rootView, id);
            if (navMenu == null) break missing;
            // The root is cast to DrawerLayout twice, which throws ClassCastException if the
            // layout's root is another class.
            return new HomeBinding((DrawerLayout) rootView, bottomNavigationView, (DrawerLayout) rootView, navMenu);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
