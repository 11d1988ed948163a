package app.ui.action;

import android.widget.TextView;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.GuaGuaActivity;
import com.jalrarix.walke.view.weight.GuaView;
import ads.mediation.ToastUtil;
import app.ads.UserSession;
import app.sign.model.DailyDoublePoint;
import app.sign.model.TodayTaskState;
import rx.functions.Action1;

import java.text.DecimalFormat;

/**
 * 刮刮乐数据回调处理器类
 * 处理刮刮乐数据加载後的回调，更新UI显示和控制状态
 */
public final class GuaCardLoadCallback<T> implements Action1<BaseDataBean<DailyDoublePoint>> {
    public final GuaGuaController parent;

    /**
     * 构造函数，初始化刮刮乐控制器实例
     *
     * @param controller 刮刮乐控制器实例
     */
    public GuaCardLoadCallback(GuaGuaController controller) {
        this.parent = controller;
    }

    /**
     * 回调方法，处理刮刮乐数据加载後的结果
     *
     * @param bean 返回的刮刮乐数据
     */
    @Override
    public final void call(BaseDataBean<DailyDoublePoint> bean) {
        // Success needs code "200" and non-null data. A null bean short-circuits before bean.data
        // is read.
        if ("200".equals(bean != null ? bean.code : null) && bean.data != null) {
            TodayTaskState todayTaskState = this.parent.activity.getTodayTaskState();
            // The local count drops by one before the server's todayComplete and timeSlot are
            // copied in.
            todayTaskState.remainNumber--;
            TextView textView = this.parent.activity.getTvNum();
            if (textView != null) {
                StringBuilder sb = new StringBuilder().append("今日剩余刮刮卡数：");
                TodayTaskState todayTaskState2 = this.parent.activity.getTodayTaskState();
                // Shows the count after the decrement, e.g. 3 remaining becomes "今日剩余刮刮卡数：2".
                textView.setText(sb.append(String.valueOf(todayTaskState2 != null ? Integer.valueOf(todayTaskState2.remainNumber) : null)).toString());
            }
            TodayTaskState todayTaskState3 = this.parent.activity.getTodayTaskState();
            todayTaskState3.todayComplete = bean.data.todayComplete;
            TodayTaskState todayTaskState4 = this.parent.activity.getTodayTaskState();
            todayTaskState4.timeSlot = bean.data.timeSlot;
            UserSession.INSTANCE.getUserInfo().point = bean.data.point;
            UserSession.INSTANCE.getUserInfo().money = bean.data.money;
            // point and money are changed in place on the session user, then the same object is
            // passed back to setUserInfo.
            UserSession.INSTANCE.setUserInfo(UserSession.INSTANCE.getUserInfo());
            TextView textView2 = this.parent.activity.getTvMyGold();
            if (textView2 != null) {
                // Thousands grouping, e.g. 12345 points show as "12,345".
                textView2.setText(new DecimalFormat("#,###").format(Integer.valueOf(UserSession.INSTANCE.getUserInfo().point)));
            }
            TextView textView3 = this.parent.activity.getTvMyMoney();
            if (textView3 != null) {
                textView3.setText(String.valueOf(UserSession.INSTANCE.getUserInfo().money));
            }
            // The index is advanced on the response object itself, so setPrize receives the
            // incremented value.
            bean.data.index++;
            this.parent.activity.resetItems(bean.data.index);
            this.parent.setPrize(bean.data);
            this.parent.onScratchComplete();
            return;
        }
        // On any failure the scratch surface is reset so the card can be scratched again.
        GuaView guaView = this.parent.activity.getGuaView();
        if (guaView != null) {
            guaView.reset();
        }
        ToastUtil.show("网络异常请稍后。。。");
    }
}
