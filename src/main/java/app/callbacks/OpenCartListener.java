/*
 * Dialog button handler that dismisses the dialog and then moves the home activity's NavController
 * to the cart destination.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.navigation.NavController;

import com.telrario.paradise.HomeActivity;
import com.telrario.paradise.R;
import kotlin.jvm.internal.Intrinsics;

public final class OpenCartListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public OpenCartListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // Dismissal comes first, so even when navController is unset and the call below throws,
        // the dialog is already closed.
        dialogInterface.dismiss();
        NavController navController = homeActivity.navController;
        if (navController != null) {
            navController.navigate(R.id.cartFragment, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }
}
