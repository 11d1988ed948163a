/*
 * Animator listener that reacts only to the animation's start, scheduling a ShowGiftRunnable 1200
 * ms later on the ImageView held in the outer BoxAnimationShowListener.
 */
package app.ui.action;

import android.animation.Animator;
import android.widget.ImageView;

import org.jetbrains.annotations.Nullable;

/** 动画开始后延时 1200ms 执行后续动作 */
public final class LaunchAnimatorListener implements Animator.AnimatorListener{

    /**
     * The outer listener supplies the ImageView (through extraHolder.element) whose postDelayed
     * does the scheduling.
     */
    public final BoxAnimationShowListener outer;

    public LaunchAnimatorListener(BoxAnimationShowListener outer) {
        this.outer = outer;
    }

    /**
     * Posting on the view runs the runnable on that view's UI thread; the end, cancel and repeat
     * callbacks do nothing.
     */
    @Override
    public void onAnimationStart(@Nullable Animator animation) {
        ((ImageView)outer.extraHolder.element).postDelayed( new ShowGiftRunnable(this), 1200L);
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {
    }
}
