/*
 * Applies a double-point response after a barrier video; the owner chain runs through
 * BarrierVideoListener to RewardVideoClickListener2. It writes the returned point and money into
 * the session user info, saves it, and updates the fragment's gold and money text views when they
 * exist. It copies the same values into the owner's reward data, with accessDoublePoint set to -1.
 * It then stops the timer and countdown, dismisses the dialog and shows the success dialog for the
 * updated data.
 */
package app.dialog.listeners;

import android.widget.TextView;

import com.jalrarix.walke.base.BaseDataBean;

import rx.functions.Action1;
import app.ads.UserSession;
import app.sign.model.DoublePointDetail;
import app.sign.model.DoublePointInfo;

public final class CountdownDataCallback implements Action1<BaseDataBean<DoublePointDetail>> {

    public final BarrierVideoListener owner;

    public CountdownDataCallback(BarrierVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(BaseDataBean<DoublePointDetail> it) {
        // it.data is read without a null check, so a response without data throws here.
        UserSession.instance.getUserInfo().point = it.data.point;
        UserSession.instance.getUserInfo().money = it.data.money;
        UserSession.instance.setUserInfo(UserSession.instance.getUserInfo());
        
        TextView goldText = this.owner.owner.fragment.getGoldText();
        if (goldText != null) {
            goldText.setText(String.valueOf(UserSession.instance.getUserInfo().point));
        }
        
        TextView moneyText = this.owner.owner.fragment.getMoneyText();
        if (moneyText != null) {
            moneyText.setText("≈" + UserSession.instance.getUserInfo().money + "元");
        }
        
        DoublePointInfo info = this.owner.owner.rewardData;
        info.accessDoublePoint = -1;
        info.point = it.data.point;
        info.money = it.data.money;
        
        this.owner.owner.timerRef.element.cancel();
        this.owner.owner.countdownRef.element.cancel();
        this.owner.owner.dialog.dismiss();
        
        this.owner.owner.fragment.showStormSuccessDialog(this.owner.owner.rewardData);
    }
}
