/*
 * Stateless click handler, shared through one INSTANCE, that dismisses whichever dialog was
 * clicked regardless of the button.
 */
package app.callbacks;

import android.content.DialogInterface;


public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
