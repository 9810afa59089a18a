/*
 * Runs a fragment container as a bottom sheet. showFragment swaps the fragment in the container,
 * then applyHeight picks a full or partial height. animateHeight then runs a ValueAnimator whose
 * HeightUpdateListener writes each value into the container's layout height. Both heights come
 * from the display height, which the constructor reads once.
 */
package app.checkout;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telrario.paradise.R;

public final class BottomSheetController {
    public boolean expanded = false;
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;
    public final View contentView; // container
    public final int fullHeight;
    public final int partialHeight;

    public BottomSheetController(FragmentActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
        contentView = activity.findViewById(R.id.container);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int fullScreenHeight = 0;

        if (wm != null) {
            DisplayMetrics displayMetrics  = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            fullScreenHeight = displayMetrics.heightPixels;
        }

        fullHeight = fullScreenHeight;
        // Partial height is 60% of the display height, truncated, so 2340 px gives 1404. If no
        // WindowManager is returned, both heights stay 0.
        partialHeight = (int) ((fullHeight * 60.0) / 100);
    }

    /**
     * The skip check compares the container's measured height, not fromHeight, with the target.
     */
    public final void animateHeight(int fromHeight, int toHeight) {
        int currentHeight = contentView.getHeight();

        if (currentHeight != toHeight) { // nothing to do when already at the target height
            ValueAnimator valueAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
            valueAnimator.addUpdateListener(new HeightUpdateListener(this, valueAnimator));
            valueAnimator.setDuration(500);

            activity.runOnUiThread(() -> valueAnimator.start());
        }
    }

    public final void showFragment(Fragment fragment) {
        // If a fragment is already shown, the animation starts from the container's current
        // height. On the first show it grows from 0.
        int startHeight = hasFragment() ? contentView.getHeight() : 0;
        boolean saveToBackStack = true;

        // The processing fragment's back-stack entry gets no name. Every other entry is named
        // after its fragment's class.
        if (fragment instanceof ProcessingFragment) {
            saveToBackStack = false;
        }
        if (isActivityAlive()) {
            fragmentManager.beginTransaction()
                    .replace(R.id.container, fragment)
                    .addToBackStack(saveToBackStack ? fragment.getClass().getName() : null)
                    .commit();
        }

        applyHeight(fragment.getClass().getName(), startHeight);
    }

    public final void applyHeight(String fragment, int startHeight) {
        boolean expand = true;
        int targetHeight;

        // In portrait, the payment method selection and processing fragments get the partial
        // height and all others get the full height. In landscape every fragment gets the full
        // height, so processing on a 2340 px portrait screen animates to 1404.
        if (!UiUtils.isLandscape(activity)) {
            if (fragment.equals(com.zentero.mobile.connect.checkout.dialog.PaymentMethodSelectionFragment.class.getName())) {
                expand = false;
            }
            if (fragment.equals(ProcessingFragment.class.getName())) {
                expand = false;
            }
        }

        targetHeight = expand ? fullHeight : partialHeight;
        animateHeight(startHeight, targetHeight);
    }

    public final boolean isActivityAlive() {
        Activity activity = this.activity;
        return activity != null && !activity.isFinishing() && !this.activity.isDestroyed();
    }

    public final Fragment currentFragment() {
        return fragmentManager.findFragmentById(R.id.container);
    }

    public final boolean hasFragment() {
        return currentFragment() != null;
    }
}
