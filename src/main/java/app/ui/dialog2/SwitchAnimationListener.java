/*
 * Blocks clicks on a SwitchButton while its animation runs, so it cannot be toggled mid-animation.
 */
package app.ui.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalrarix.walke.view.weight.SwitchButton;

public class SwitchAnimationListener extends AnimatorListenerAdapter {
    public final SwitchButton button;

    public SwitchAnimationListener(SwitchButton button) {
        this.button = button;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        this.button.setClickable(false);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        this.button.setClickable(true);
    }
}
