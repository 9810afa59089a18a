/*
 * Shows a progress dialog that cannot be cancelled, through a main-looper handler, delayMillis
 * after show is called; isShowing stays false until then.
 */
package app.text;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

// The wait indicator over a challenge screen, shown after delayMillis.
public class ChallengeProgressDialog {

    public int delayMillis = 0;
    private final ProgressDialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showing = new Runnable() {
        @Override
        public void run() {
            dialog.show();
        }
    };

    public ChallengeProgressDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
    }

    public void show() {
        handler.postDelayed(showing, delayMillis);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // Removing the pending runnable first means a dismissal made before the delay is not
        // followed by a late show.
        handler.removeCallbacks(showing);
        dialog.dismiss();
    }
}
