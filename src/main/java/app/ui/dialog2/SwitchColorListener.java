/*
 * Per-frame color update for a SwitchButton: the animated integer is stored as the button's color
 * and applied to its paint.
 */
package app.ui.dialog2;

import android.animation.ValueAnimator;

import com.jalrarix.walke.view.weight.SwitchButton;

public class SwitchColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton button;

    public SwitchColorListener(SwitchButton button) {
        this.button = button;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        SwitchButton.setAnimatedColor(this.button, ((Integer) animation.getAnimatedValue()).intValue());
        SwitchButton.getPaint(this.button).setColor(SwitchButton.getAnimatedColor(this.button));
        // postInvalidate asks for a redraw and can also be called off the UI thread.
        this.button.postInvalidate();
    }
}
