/*
 * Runnable that resets the scratch view of the GuaGuaActivity reached through its
 * GuaGuaController, restoring the card's cover; if getGuaView returns null, the run does nothing.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.GuaGuaActivity;
import com.jalrarix.walke.view.weight.GuaView;

/**
 * GuaViewUpdateRunnable：重置刮刮卡视图。
 */
public final class GuaViewUpdateRunnable implements Runnable {
    public final GuaGuaController holder;

    @Override
    public final void run() {
        GuaView scratchView = this.holder.activity.getGuaView();
        if (scratchView != null) {
            scratchView.reset();
        }

    }

    public GuaViewUpdateRunnable(GuaGuaController holder) {
        this.holder = holder;
    }
}
