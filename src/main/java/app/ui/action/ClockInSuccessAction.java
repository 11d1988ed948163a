/*
 * Success handler for the double-point request in the clock-in flow. It copies the returned point
 * and money into the session user and cancels the two timer objects held in the click listener's
 * references. It then dismisses the activity's pop dialog and reuses the listener's settings
 * object to show the result.
 */
package app.ui.action;

import android.app.Dialog;

import app.sign.model.DoublePointDetail;
import app.ads.UserSession;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.ClockInActivity;

import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * 更新积分，关闭弹窗并显示签到结果
 */
public final class ClockInSuccessAction<T> implements Action1<BaseDataBean<DoublePointDetail>> {
    public final ClockInVideoListener holder;

    @Override
    public final void call(BaseDataBean<DoublePointDetail> it) {
        UserSession.INSTANCE.getUserInfo().point = it.data.point;
        UserSession.INSTANCE.getUserInfo().money = it.data.money;
        // The mutated user object is handed back to setUserInfo, so the session setter runs with
        // the new values.
        UserSession.INSTANCE.setUserInfo(UserSession.INSTANCE.getUserInfo());

        TimerTask timer = (TimerTask) this.holder.clickListener.dialogRef.element;
        // Either reference may be empty, so each cancel is guarded by a null check.
        if (timer != null) {
            timer.cancel();
        }

        Timer timer2 = (Timer) this.holder.clickListener.holderRef.element;
        if (timer2 != null) {
            timer2.cancel();
        }

        Dialog popDialog2 = ClockInActivity.getPopDialog(this.holder.clickListener.activity);
        if (popDialog2 != null) {
            popDialog2.dismiss();
        }

        ClockInClickListener2 _this = this.holder.clickListener;
        DoublePointDetail doublePointDetailBean = _this.settings;
        // The settings object is changed in place, so any other holder of it also sees the -1 and
        // the new point and money values.
        doublePointDetailBean.accessDoublePoint = -1;
        doublePointDetailBean.point = it.data.point;
        doublePointDetailBean.money = it.data.money;
        ClockInActivity.showResult(_this.activity, doublePointDetailBean);
    }

    public ClockInSuccessAction(ClockInVideoListener holder) {
        this.holder = holder;
    }
}
