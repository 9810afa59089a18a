/*
 * Gives typed access to a web view and its progress bar under a FrameLayout root. inflate builds
 * the tree and passes it to bind. bind resolves the progress bar first and the web view second,
 * and throws naming whichever is absent first.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrario.paradise.R;

/** View binding of R.layout.activity_info_web; also the Privacy screen. */
public final class ActivityInfoWebBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar progressBarWeb;
    public final WebView webView;

    public ActivityInfoWebBinding(FrameLayout rootView, ProgressBar progressBarWeb, WebView webView) {
        this.rootView = rootView;
        this.progressBarWeb = progressBarWeb;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityInfoWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInfoWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_info_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInfoWebBinding bind(View rootView) {
        // Tracks the ID being looked up, so the failure message can name the view that was not
        // found.
        int id = 0;
        missing: {
            id = R.id.progress_bar_web;
            ProgressBar progressBarWeb = ViewBindings.findChildViewById(rootView, id);
            if (progressBarWeb == null) break missing;
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missing;
            // Reached only when both views exist; the cast requires the inflated root to be a
            // FrameLayout.
            return new ActivityInfoWebBinding((FrameLayout) rootView, progressBarWeb, webView);
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
