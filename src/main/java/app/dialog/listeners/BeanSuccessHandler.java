/*
 * Applies a successful doubled-points response to the sign-in dialog's state. It copies the
 * returned money and point into the sign-in info, then mirrors them into the double-point detail
 * (creating one if absent) and into the session's user profile. After that it refreshes two text
 * views and marks the sign-in as doubled. Finally it notifies the ad listener and posts a
 * DismissTask half a second later. Every write goes through owner.owner's getters, so it lands on
 * the same objects the dialog reads.
 */
package app.dialog.listeners;

import app.ads.UserSession;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;
import app.sign.model.UserProfile;

import com.jalrarix.walke.base.BaseDataBean;

import java.text.DecimalFormat;

import rx.functions.Action1;

/**
 * 加倍领取成功回调
 */
public final class BeanSuccessHandler implements Action1<BaseDataBean<DoublePointDetail>> {
    /**
     * Listener that created this handler; its owner holds the dialog state, the text views and the
     * main handler used here.
     */
    public final VideoAdListener2 owner;

    public BeanSuccessHandler(VideoAdListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> beanBaseDataBean) {
        //双倍豆成功则更新本地的赚金豆和金额
        SignInInfo obveVioBean = owner.owner.getObveVioBean();
        obveVioBean.money = beanBaseDataBean.data.money;
        obveVioBean = owner.owner.getObveVioBean();
        obveVioBean.point = beanBaseDataBean.data.point;
        // Creates a detail when none exists yet, so the field writes below always have a target.
        if (owner.owner.getDoublePointDetail() == null) {
            owner.owner.setDoublePointDetail(new DoublePointDetail());
        }

        DoublePointDetail stormGift = owner.owner.getDoublePointDetail();
        stormGift.receivePoint = beanBaseDataBean.data.receivePoint;
        stormGift = owner.owner.getDoublePointDetail();
        stormGift.accessDoublePoint = 1;
        stormGift = owner.owner.getDoublePointDetail();
        obveVioBean = owner.owner.getObveVioBean();
        stormGift.money = obveVioBean.money;
        stormGift = owner.owner.getDoublePointDetail();
        obveVioBean = owner.owner.getObveVioBean();
        // The sign-in point is narrowed to int here and again for the user profile below.
        stormGift.point = (int) obveVioBean.point;
        UserProfile userInfo = UserSession.instance.getUserInfo();
        obveVioBean = owner.owner.getObveVioBean();
        userInfo.point = (int) obveVioBean.point;
        userInfo = UserSession.instance.getUserInfo();
        userInfo.money = beanBaseDataBean.data.money;
        // Reads the profile just updated above; "#,###" groups thousands, so 12345 is shown as
        // "12,345".
        owner.owner.getBeforeTotalIncomeText().setText(new DecimalFormat("#,###").format(Integer.valueOf(UserSession.instance.getUserInfo().point)));
        owner.owner.getBeforeJoinNumText().setText(String.valueOf(UserSession.instance.getUserInfo().money));
        obveVioBean = owner.owner.getObveVioBean();

        //标记已加倍
        obveVioBean.doubleSigned = 1;
        // Cash is marked claimed before onDone, so the listener sees the updated state.
        owner.owner.setCashClaimed(true);
        //通知回调
        this.owner.adListener.onDone();
        //500毫秒后执行
        owner.owner.getMainHandler().postDelayed(new DismissTask(this), 500L);
    }
}
