package app.ui.action;

import ads.mediation.ToastUtil;
import app.sign.model.DoublePointInfo;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.RemoveRedActivity;
import rx.functions.Action1;

/**
 * RemoveRedDataAction：返回数据不为空时交给 RemoveRedActivity 保存，并打开该项。
 */
public final class RemoveRedDataAction<T> implements Action1<BaseDataBean<DoublePointInfo>> {
    public final RemoveRedActivity activity;

    @Override
    public final void call(BaseDataBean<DoublePointInfo> it) {
        // A refusal (no data) shows the server's message; the stored box info and the busy flag
        // stay as they were.
        if ((it != null ? it.data : null) != null) {
            activity.setMRedBoxInfo(it.data);
            // Opens the item with the new info: its prize dialog, the next item; the busy flag
            // clears 500 ms later.
            activity.onBoxOpened(false);
        } else {
            ToastUtil.show(it != null ? it.msg : null);
        }
    }

    public RemoveRedDataAction(RemoveRedActivity activity) {
        this.activity = activity;
    }
}
