/*
 * Per-frame update for a RunHalfViewGroup: the animated integer sets the sweep and color index,
 * the animated value is set 20 higher, and the view is redrawn.
 */
package app.ui.dialog2;

import android.animation.ValueAnimator;

import com.jalrarix.walke.view.weight.RunHalfViewGroup;

public class RunHalfViewUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final RunHalfViewGroup group;

    public RunHalfViewUpdater(RunHalfViewGroup group) {
        this.group = group;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast throws. A frame value of 100
        // gives sweep 100, color index 100 and animated value 120.
        RunHalfViewGroup.setSweepValue(this.group, ((Integer) animation.getAnimatedValue()).intValue());
        RunHalfViewGroup.setColorIndex(this.group, RunHalfViewGroup.getSweepValue(this.group));
        RunHalfViewGroup.setAnimatedValue(this.group, RunHalfViewGroup.getSweepValue(this.group) + 20);
        this.group.invalidate();
    }
}
