package app.ui.action;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.ClockInActivity;

import ads.mediation.ToastUtil;
import app.log.AppConfig2;
import app.sign.model.DoublePointDetail;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class ClockInDataCallback<T> implements Action1<BaseDataBean<DoublePointDetail>> {
    public final VideoAdListener outer;

    public ClockInDataCallback(VideoAdListener videoAdListener) {
        this.outer = videoAdListener;
    }

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<DoublePointDetail> baseDataBean) {
        // Only code "200" with non-null data updates the screen. Any other code shows the server's
        // message (a null response the network error); a "200" without data is ignored.
        if (baseDataBean != null ? Intrinsics.areEqual(baseDataBean.code, "200") : false) {
            DoublePointDetail doublePointDetail = baseDataBean.data;
            if (doublePointDetail != null) {
                // The data is stored before the refresh so that the refresh reads the new values.
                ClockInActivity.setClockInData(this.outer.activity.activity, doublePointDetail);
                ClockInActivity.refreshView(this.outer.activity.activity);
            }
        } else {
            ToastUtil.show(baseDataBean != null ? baseDataBean.msg : AppConfig2.networkError);
        }
    }
}
