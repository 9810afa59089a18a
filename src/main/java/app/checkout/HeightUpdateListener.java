/*
 * Applies each frame of the bottom-sheet height animation by setting the container's layout height
 * to the animated value.
 */
package app.checkout;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetController controller;
    public final ValueAnimator animator;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimation) {
        BottomSheetController controller = this.controller;
        ValueAnimator animator = this.animator;
        // Reads the animator this listener was registered on. ofInt values are Integers, so the
        // cast holds.
        int height = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams lp = controller.contentView.getLayoutParams();
        lp.height = height;
        // Setting the params back is what requests a new layout. Changing lp.height alone would
        // not resize the container.
        controller.contentView.setLayoutParams(lp);
    }

    public HeightUpdateListener(BottomSheetController bottomSheetController, ValueAnimator valueAnimator) {
        this.controller = bottomSheetController;
        this.animator = valueAnimator;
    }
}
