package app.ui.action;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.ClockInActivity;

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
        // Only code "200" with non-null data updates the screen. Anything else, including a null
        // response, is ignored without notice.
        if (baseDataBean != null ? Intrinsics.areEqual(baseDataBean.code, "200") : false) {
            DoublePointDetail doublePointDetail = baseDataBean.data;
            if (doublePointDetail != null) {
                // The data is stored before the refresh so that the refresh reads the new values.
                ClockInActivity.setClockInData(this.outer.activity.activity, doublePointDetail);
                ClockInActivity.refreshView(this.outer.activity.activity);
            }
        }
    }
}
