/*
 * Runnable posted by AnimationStartListener that makes the bottom bar visible, reaching it through
 * the same shared element that listener read.
 */
package app.ui.action;

import android.view.View;
import android.widget.LinearLayout;

/**
 * ShowBottomBarRunnable：显示底部栏。
 */
public final class ShowBottomBarRunnable implements Runnable {
    public final AnimationStartListener holder;

    @Override
    public final void run() {
        LinearLayout bottomBar = (LinearLayout) this.holder.holder.extraHolder.element;
        bottomBar.setVisibility(View.VISIBLE);
    }

    public ShowBottomBarRunnable(AnimationStartListener holder) {
        this.holder = holder;
    }
}
