/*
 * Holds typed references to the views of the sign-up screen layout, so callers can reach them
 * without repeated ID lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new tree to bind, or passes an existing tree straight to bind. Bind
 * finds each required child by ID in a fixed order and throws as soon as one is absent, so an
 * instance it returns has every field set. getRoot returns the ScrollView at the top of the tree.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.activity_sign_up. */
public final class ActivitySignUpBinding implements ViewBinding {
    /**
     * The layout's top view; it is the same object passed to bind, cast to ScrollView.
     */
    public final ScrollView rootView;
    public final CheckBox agreement;
    public final TextView birthDate;
    public final EditText emailEt;
    public final EditText fullNameEt;
    public final Spinner genderSpinner;
    public final EditText passwordEt;
    public final EditText phoneNumber;
    public final TextView privacy;
    public final ProgressBar progressSignUp;
    public final EditText rePasswordEt;
    public final MaterialButton signUpBtn;

    /**
     * Only stores the references it is given, with no null or type checks; bind is the path that
     * guarantees they are present.
     */
    public ActivitySignUpBinding(ScrollView rootView, CheckBox agreement, TextView birthDate, EditText emailEt,
                                 EditText fullNameEt, Spinner genderSpinner, EditText passwordEt,
                                 EditText phoneNumber, TextView privacy, ProgressBar progressSignUp,
                                 EditText rePasswordEt, MaterialButton signUpBtn) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.birthDate = birthDate;
        this.emailEt = emailEt;
        this.fullNameEt = fullNameEt;
        this.genderSpinner = genderSpinner;
        this.passwordEt = passwordEt;
        this.phoneNumber = phoneNumber;
        this.privacy = privacy;
        this.progressSignUp = progressSignUp;
        this.rePasswordEt = rePasswordEt;
        this.signUpBtn = signUpBtn;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching, so the root's layout attributes are not
     * turned into layout parameters until the caller adds the root to a container.
     */
    public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, because attaching would make inflate return the parent
        // instead of the layout's own root, which bind needs; addView attaches afterwards, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySignUpBinding bind(View rootView) {
        // Holds the ID being looked up at each step, so a failed lookup leaves the first missing
        // view's ID here for the error below; for example, if agreement is found but birth_date is
        // not, id is R.id.birth_date when the block is left.
        int id = 0;
        missing: {
            id = R.id.agreement;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has the ID or when the root is not a ViewGroup.
            CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) break missing;
            id = R.id.birth_date;
            TextView birthDate = ViewBindings.findChildViewById(rootView, id);
            if (birthDate == null) break missing;
            id = R.id.email_et;
            EditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) break missing;
            id = R.id.full_name_et;
            EditText fullNameEt = ViewBindings.findChildViewById(rootView, id);
            if (fullNameEt == null) break missing;
            id = R.id.gender_spinner;
            Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
            if (genderSpinner == null) break missing;
            id = R.id.password_et;
            EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) break missing;
            id = R.id.phone_number;
            EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) break missing;
            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) break missing;
            id = R.id.progress_sign_up;
            ProgressBar progressSignUp = ViewBindings.findChildViewById(rootView, id);
            if (progressSignUp == null) break missing;
            id = R.id.re_password_et;
            EditText rePasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (rePasswordEt == null) break missing;
            id = R.id.sign_up_btn;
            MaterialButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpBtn == null) break missing;
            // The cast throws ClassCastException if the layout's root is not a ScrollView.
            return new ActivitySignUpBinding((ScrollView) rootView, agreement, birthDate, emailEt, fullNameEt, genderSpinner, passwordEt, phoneNumber, privacy, progressSignUp, rePasswordEt, signUpBtn);
        }
        // Reached only through a break; getResourceName turns the failed ID into its full
        // package:type/entry name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
