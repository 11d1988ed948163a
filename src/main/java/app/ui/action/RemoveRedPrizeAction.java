/*
 * Rx success callback for claiming a RemoveRedActivity prize: it copies the returned point and
 * money into the session's user info and the activity's stored box info, sets accessDoublePoint to
 * -1, dismisses the pop-up and sets the ad status to true.
 */
package app.ui.action;

import android.app.Dialog;

import app.ads.UserSession;
import app.sign.model.DoublePointDetail;
import app.sign.model.DoublePointInfo;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.RemoveRedActivity;
import rx.functions.Action1;

/**
 * RemoveRedPrizeAction：用返回的积分和金额更新用户信息与页面数据，关闭弹窗。
 */
public final class RemoveRedPrizeAction<T> implements Action1<BaseDataBean<DoublePointDetail>> {
    public final RemoveRedButtonListener holder;

    @Override
    public final void call(BaseDataBean<DoublePointDetail> bean) {
        UserSession.instance.getUserInfo().point = bean.data.point;
        UserSession.instance.getUserInfo().money = bean.data.money;
        UserSession.instance.setUserInfo(UserSession.instance.getUserInfo());
        // The box info is fetched again before each write and skipped when null, so a missing box
        // info leaves only the session updated.
        DoublePointInfo info = this.holder.activity.getMRedBoxInfo();
        if (info != null) {
            info.accessDoublePoint = -1;
        }

        info = this.holder.activity.getMRedBoxInfo();
        if (info != null) {
            info.point = bean.data.point;
        }

        info = this.holder.activity.getMRedBoxInfo();
        if (info != null) {
            info.money = bean.data.money;
        }

        Dialog dialog = this.holder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.holder.activity.setAdStatus(true);
    }

    public RemoveRedPrizeAction(RemoveRedButtonListener holder) {
        this.holder = holder;
    }
}
