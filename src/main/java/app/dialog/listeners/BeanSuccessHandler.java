package app.dialog.listeners;

import app.ads.UserSession;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;
import app.sign.model.UserProfile;

import com.jalrarix.walke.base.BaseDataBean;

import java.text.DecimalFormat;

import u10c.Oou1010000Oo.u100_2;

/**
 * 加倍领取成功回调
 */
public final class BeanSuccessHandler<T> implements u100_2<BaseDataBean<DoublePointDetail>> {
    public final VideoAdListener owner;

    public BeanSuccessHandler(VideoAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> beanBaseDataBean) {
        //双倍豆成功则更新本地的赚金豆和金额
        SignInInfo obveVioBean = DoubleSignHolder.getObveVioBean(owner.owner);
        // Server money and point go into the local sign-in bean first, because the storm gift and
        // user profile are copied from it below.
        obveVioBean.money = beanBaseDataBean.data.money;
        obveVioBean = DoubleSignHolder.getObveVioBean(owner.owner);
        obveVioBean.point = beanBaseDataBean.data.point;
        // Creates the storm gift lazily, so the writes below never hit null.
        if (DoubleSignHolder.getStormGift(owner.owner) == null) {
            DoubleSignHolder.setStormGift(owner.owner, new DoublePointDetail());
        }

        DoublePointDetail stormGift = DoubleSignHolder.getStormGift(owner.owner);
        stormGift.receivePoint = beanBaseDataBean.data.receivePoint;
        stormGift = DoubleSignHolder.getStormGift(owner.owner);
        stormGift.accessDoublePoint = 1;
        stormGift = DoubleSignHolder.getStormGift(owner.owner);
        obveVioBean = DoubleSignHolder.getObveVioBean(owner.owner);
        stormGift.money = obveVioBean.money;
        stormGift = DoubleSignHolder.getStormGift(owner.owner);
        obveVioBean = DoubleSignHolder.getObveVioBean(owner.owner);
        // The int cast narrows the bean's point for the gift and the profile.
        stormGift.point = (int) obveVioBean.point;
        UserProfile userInfo = UserSession.instance.getUserInfo();
        obveVioBean = DoubleSignHolder.getObveVioBean(owner.owner);
        userInfo.point = (int) obveVioBean.point;
        userInfo = UserSession.instance.getUserInfo();
        userInfo.money = beanBaseDataBean.data.money;
        // Point is grouped by thousands, e.g. 12345 shows as 12,345; money is shown unformatted.
        DoubleSignHolder.getBeforeTotalIncomeText(owner.owner).setText(new DecimalFormat("#,###").format(Integer.valueOf(UserSession.instance.getUserInfo().point)));
        DoubleSignHolder.getBeforeJoinNumText(owner.owner).setText(String.valueOf(UserSession.instance.getUserInfo().money));
        obveVioBean = DoubleSignHolder.getObveVioBean(owner.owner);

        //标记已加倍
        obveVioBean.doubleSigned = 1;
        // Doubled and claimed are set before onDone and the 500 ms delayed dismiss, so both run
        // against the updated state.
        DoubleSignHolder.setCashClaimed(owner.owner, true);
        //通知回调
        this.owner.adListener.onDone();
        //500毫秒后执行
        DoubleSignHolder.getMainHandler(owner.owner).postDelayed(new DismissTask(this), 500L);
    }
}
