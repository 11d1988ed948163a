package app.ui.action;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

/**
 * GuaStartRunnable：把刮刮卡状态设为 0。
 */
public final class GuaStartRunnable implements Runnable {
    public final GuaGuaController holder;

    @Override
    public final void run() {
        // Only the state changes here; the scratch view itself is not reset.
        GuaGuaActivity.setScratchState(this.holder.activity, 0);
    }

    public GuaStartRunnable(GuaGuaController holder) {
        this.holder = holder;
    }
}
