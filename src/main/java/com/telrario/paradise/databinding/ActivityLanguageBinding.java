/*
 * Exposes the two language-choice buttons of a LinearLayout screen as typed fields. inflate builds
 * the tree from the layout and hands it to bind, and bind can also wrap a tree built elsewhere.
 * Both buttons are required: bind checks the Arabic button first, then the English one, and throws
 * a NullPointerException naming the first that is absent.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.activity_language. */
public final class ActivityLanguageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton buttonArabicLanguage;
    public final MaterialButton buttonEnglishLanguage;

    public ActivityLanguageBinding(LinearLayout rootView, MaterialButton buttonArabicLanguage,
                                   MaterialButton buttonEnglishLanguage) {
        this.rootView = rootView;
        this.buttonArabicLanguage = buttonArabicLanguage;
        this.buttonEnglishLanguage = buttonEnglishLanguage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root is left unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView puts the attach step under
        // the attachToParent flag; parent must be non-null when that flag is true.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLanguageBinding bind(View rootView) {
        int id = 0;
        missing: {
            id = R.id.button_arabic_language;
            MaterialButton buttonArabicLanguage = ViewBindings.findChildViewById(rootView, id);
            if (buttonArabicLanguage == null) break missing;
            id = R.id.button_english_language;
            MaterialButton buttonEnglishLanguage = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnglishLanguage == null) break missing;
            // Example: a tree that holds both buttons but is rooted in a FrameLayout passes both
            // null checks and then throws ClassCastException here.
            return new ActivityLanguageBinding((LinearLayout) rootView, buttonArabicLanguage, buttonEnglishLanguage);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
