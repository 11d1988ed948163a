/*
 * Runnable that makes the gift image and its description text visible, reading both views from two
 * shared elements held by the LaunchAnimatorListener's outer object.
 */
package app.ui.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ShowGiftRunnable：显示礼物图标和说明文字。
 */
public final class ShowGiftRunnable implements Runnable {
    public final LaunchAnimatorListener holder;

    @Override
    public final void run() {
        // Both refs must hold their views by the time this runs.
        ImageView gift = (ImageView) this.holder.outer.extraHolder.element;
        gift.setVisibility(View.VISIBLE);
        TextView description = (TextView) this.holder.outer.extraHolder2.element;
        description.setVisibility(View.VISIBLE);
    }

    public ShowGiftRunnable(LaunchAnimatorListener holder) {
        this.holder = holder;
    }
}
