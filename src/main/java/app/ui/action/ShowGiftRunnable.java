package app.ui.action;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ShowGiftRunnable：显示礼物图标和说明文字。
 */
public final class ShowGiftRunnable implements Runnable {
    public final LaunchAnimatorListener holder;

    @Override
    public final void run() {
        // Both refs must hold their views by the time this runs; 0 is View.VISIBLE.
        ImageView gift = (ImageView) this.holder.outer.extraHolder.element;
        gift.setVisibility(0);
        TextView description = (TextView) this.holder.outer.extraHolder2.element;
        description.setVisibility(0);
    }

    public ShowGiftRunnable(LaunchAnimatorListener holder) {
        this.holder = holder;
    }
}
