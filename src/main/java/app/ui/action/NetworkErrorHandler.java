/*
 * On a request error, shows a network-error toast and resets the activity's GuaView, if it has
 * one. The Throwable itself is never inspected.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.GuaGuaActivity;
import com.jalrarix.walke.view.weight.GuaView;

import ads.mediation.ToastUtil;
import rx.functions.Action1;

public final class NetworkErrorHandler<T> implements Action1<Throwable> {
    public final GuaGuaVideoCallback outer;

    public NetworkErrorHandler(GuaGuaVideoCallback GuaGuaVideoCallback) {
        this.outer = GuaGuaVideoCallback;
    }

    @Override // rx.functions.Action1
    public final void call(Throwable th) {
        ToastUtil.show("网络异常请稍后。。。");
        GuaView guaView = this.outer.outer.activity.getGuaView();
        if (guaView != null) {
            guaView.reset();
        }
    }
}
