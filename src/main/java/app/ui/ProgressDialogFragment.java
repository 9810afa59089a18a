/*
 * Shows a dialog holding only a progress spinner. Inflation checks that progress_bar exists and
 * fails with the resource name if not. Nothing is bound or kept, so the fragment has no view state
 * to release.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.telrario.paradise.R;

public final class ProgressDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.progress_dialog, container, false);
        // The lookup only validates the layout. The found ProgressBar is not stored anywhere.
        int id = R.id.progress_bar;
        ProgressBar progressBar;
        progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            // The cast requires progress_dialog's root to be a RelativeLayout.
            RelativeLayout rootView = (RelativeLayout) view;
            return rootView;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    /**
     * Adds nothing beyond the framework's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
