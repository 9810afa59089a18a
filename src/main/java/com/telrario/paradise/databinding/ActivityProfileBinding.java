/*
 * Provides typed references to the eight views of the profile screen under a ScrollView root. They
 * cover name, email and phone inputs, a gender spinner, a birth date text, a profile image, an
 * edit button and a progress bar. inflate builds the tree and passes it to bind, or bind wraps a
 * tree made elsewhere. bind looks up all eight views in a fixed order and builds the binding only
 * when each exists, throwing a NullPointerException that names the first one missing.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.activity_profile. */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the supplied view to ScrollView, so the layout's top element
     * must be one.
     */
    public final ScrollView rootView;
    public final TextView birthDateProfile;
    public final MaterialButton editInfoBtn;
    public final EditText emailEt;
    public final EditText fullNameEt;
    public final Spinner genderSpinner;
    public final EditText phoneNumber;
    public final ImageView profileImage;
    public final ProgressBar progressEdit;

    /**
     * Parameter order must match the call in bind; the three EditText parameters share a type, so
     * a swap would still compile but bind the wrong fields.
     */
    public ActivityProfileBinding(ScrollView rootView, TextView birthDateProfile, MaterialButton editInfoBtn,
                                  EditText emailEt, EditText fullNameEt, Spinner genderSpinner, EditText phoneNumber,
                                  ImageView profileImage, ProgressBar progressEdit) {
        this.rootView = rootView;
        this.birthDateProfile = birthDateProfile;
        this.editInfoBtn = editInfoBtn;
        this.emailEt = emailEt;
        this.fullNameEt = fullNameEt;
        this.genderSpinner = genderSpinner;
        this.phoneNumber = phoneNumber;
        this.profileImage = profileImage;
        this.progressEdit = progressEdit;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the addView below is the only attach step, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProfileBinding bind(View rootView) {
        // Holds the ID being searched so the exception can name it; its initial 0 is replaced
        // before any break.
        int id = 0;
        missing: {
            id = R.id.birth_date_profile;
            TextView birthDateProfile = ViewBindings.findChildViewById(rootView, id);
            if (birthDateProfile == null) break missing;
            id = R.id.edit_info_btn;
            MaterialButton editInfoBtn = ViewBindings.findChildViewById(rootView, id);
            if (editInfoBtn == null) break missing;
            id = R.id.email_et;
            EditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) break missing;
            id = R.id.full_name_et;
            EditText fullNameEt = ViewBindings.findChildViewById(rootView, id);
            if (fullNameEt == null) break missing;
            id = R.id.gender_spinner;
            Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
            if (genderSpinner == null) break missing;
            id = R.id.phone_number;
            EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) break missing;
            id = R.id.profile_image;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) break missing;
            id = R.id.progress_edit;
            ProgressBar progressEdit = ViewBindings.findChildViewById(rootView, id);
            if (progressEdit == null) break missing;
            // Example: a tree with every view present but a LinearLayout root passes all eight
            // checks and then throws ClassCastException on this cast.
            return new ActivityProfileBinding((ScrollView) rootView, birthDateProfile, editInfoBtn, emailEt, fullNameEt, genderSpinner, phoneNumber, profileImage, progressEdit);
        }
        // Example: if gender_spinner is missing, id equals R.id.gender_spinner here, and
        // phone_number, profile_image and progress_edit are never looked up.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
