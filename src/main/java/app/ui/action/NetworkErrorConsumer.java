/*
 * Rx error callback for a scratch-card request: on any failure it resets the scratch view reached
 * through the GuaGuaController, so the card can be scratched again, then shows a network-error
 * toast.
 */
package app.ui.action;

import ads.mediation.ToastUtil;
import com.jalrarix.walke.view.activity.GuaGuaActivity;
import com.jalrarix.walke.view.weight.GuaView;
import rx.functions.Action1;

/**
 * NetworkErrorConsumer：请求失败时重置刮刮卡并提示网络异常。
 */
public final class NetworkErrorConsumer<T> implements Action1<Throwable> {
    public final GuaGuaController activity;

    @Override
    public final void call(Throwable ex) {
        GuaView scratchView = this.activity.activity.getGuaView();
        if (scratchView != null) {
            scratchView.reset();
        }

        ToastUtil.show("网络异常请稍后。。。");
    }

    public NetworkErrorConsumer(GuaGuaController controller) {
        this.activity = controller;
    }
}
