/*
 * Per-frame update that stores the animated progress on a SwitchButton and asks it to redraw.
 */
package app.ui.dialog2;

import android.animation.ValueAnimator;

import com.jalrarix.walke.view.weight.SwitchButton;

public class SwitchProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton button;

    public SwitchProgressListener(SwitchButton button) {
        this.button = button;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; an integer animator would make this cast throw.
        SwitchButton.setProgress(this.button, ((Float) animation.getAnimatedValue()).floatValue());
        this.button.postInvalidate();
    }
}
