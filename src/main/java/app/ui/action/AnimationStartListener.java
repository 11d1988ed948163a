/*
 * Reacts to an animator's start by posting, on the bottom bar itself, a ShowBottomBarRunnable that
 * makes the bar visible 200 ms later; end, cancel and repeat events are ignored.
 */
package app.ui.action;

import android.animation.Animator;
import android.widget.LinearLayout;

import org.jetbrains.annotations.Nullable;

/**
 * AnimationStartListener：动画开始 200 毫秒后显示底部栏。
 */
public final class AnimationStartListener implements Animator.AnimatorListener {
    public final RemoveRedAnimationShowListener holder;

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationStart(@Nullable Animator animation) {
        // Throws if the shared element is not a LinearLayout; ShowBottomBarRunnable reads the same
        // element again.
        LinearLayout bottomBar = (LinearLayout) this.holder.extraHolder.element;
        bottomBar.postDelayed(new ShowBottomBarRunnable(this), 200L);
    }

    public AnimationStartListener(RemoveRedAnimationShowListener holder) {
        this.holder = holder;
    }
}
