/*
 * Handles the server reply to a withdrawal and always closes the loading dialog first. On code
 * "200" it logs a withdraw analytics event, shows a success toast, copies the new points and money
 * into the cached user profile, and refreshes the screen. Any other code shows an account-problem
 * toast. The profile is read again from UserSession before each update, and a null one throws.
 */
package app.ui.action;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.WithDrawActivity;
import com.umeng.analytics.MobclickAgent;

import app.analytics.AppVersion;
import app.ads.UserSession;
import ads.mediation.LoadingDialogHelper;
import ads.mediation.ToastUtil;
import app.sign.model.DoublePointDetail;
import app.sign.model.UserProfile;

public final class WithdrawResultAction<T> implements rx.functions.Action1<BaseDataBean<DoublePointDetail>> {

    public final WithDrawActivity activity;

    @Override
    public final void call(BaseDataBean<DoublePointDetail> it) {
        LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
        // The code is compared as the string "200" through areEqual, so a null code counts as
        // failure instead of throwing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(it.code, "200")) {
            MobclickAgent.onEvent(activity, "withdraw", AppVersion.channel);
            ToastUtil.show("提现成功");
            UserProfile userInfo = UserSession.INSTANCE.getUserInfo();
            if (userInfo == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            // Setting hasWithdraw to 1 makes WithdrawClickListener refuse the 0.3 option from then
            // on.
            userInfo.hasWithdraw = 1;
            UserProfile userInfo2 = UserSession.INSTANCE.getUserInfo();
            if (userInfo2 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            // A 200 reply must carry data, whose point and money replace the cached values.
            DoublePointDetail data2 = it.data;
            userInfo2.point = data2.point;
            UserProfile userInfo3 = UserSession.INSTANCE.getUserInfo();
            if (userInfo3 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            userInfo3.money = data2.money;
            UserSession instance = UserSession.INSTANCE;
            UserProfile userInfo4 = instance.getUserInfo();
            if (userInfo4 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            // The profile edited in place is passed back to setUserInfo.
            instance.setUserInfo(userInfo4);
            // The reward items and balance views reload only after the profile holds the new
            // values.
            WithDrawActivity.invokeLoadRewardItems(activity);
            WithDrawActivity.invokeUpdateBalanceViews(activity);
        } else {
            ToastUtil.show("微信账户异常或未实名，请处理后再尝试");
        }

    }


    public WithdrawResultAction(WithDrawActivity act) {
        this.activity = act;
    }

}
