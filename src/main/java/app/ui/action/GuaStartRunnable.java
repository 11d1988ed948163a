package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

/**
 * GuaStartRunnable：把刮刮卡状态设为 0。
 */
public final class GuaStartRunnable implements Runnable {
    public final GuaGuaController holder;

    @Override
    public final void run() {
        // The scratch view hidden when the card was scratched shows again; its
        // cover is reset by GuaViewUpdateRunnable.
        this.holder.activity.getGuaView().setVisibility(View.VISIBLE);
        // The scratch is over: the count-down panel may cover the card again.
        this.holder.activity.setScratching(false);
        this.holder.activity.updateCountDown();
    }

    public GuaStartRunnable(GuaGuaController holder) {
        this.holder = holder;
    }
}
