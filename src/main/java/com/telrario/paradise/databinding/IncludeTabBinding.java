/*
 * Binds the tab-bar include, a FrameLayout with a back button and a title text, to typed fields.
 * Other bindings in this package call bind with the include's root view, and bind throws
 * NullPointerException naming the first of the two views it cannot find.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.include_tab (the root frame_tab is the include's root). */
public final class IncludeTabBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton backButton;
    /**
     * The same object as rootView; the child search used by bind never matches the root, so the
     * root is passed for this field.
     */
    public final FrameLayout frameTab;
    public final TextView tabTitle;

    public IncludeTabBinding(FrameLayout rootView, MaterialButton backButton, FrameLayout frameTab,
                             TextView tabTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.frameTab = frameTab;
        this.tabTitle = tabTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static IncludeTabBinding bind(View rootView) {
        int id = 0;
        missing: {
            id = R.id.back_button;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missing;
            id = R.id.tab_title;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) break missing;
            // Throws ClassCastException if the view given to bind is not a FrameLayout.
            return new IncludeTabBinding((FrameLayout) rootView, backButton, (FrameLayout) rootView, tabTitle);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
