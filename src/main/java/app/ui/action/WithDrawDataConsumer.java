/*
 * Applies a refreshed user profile to the withdraw screen: on success it updates the session token
 * and user info, saves the step count, reloads reward items, views and balances, and posts an
 * EmptyRecordB event on the default EventBus.
 */
package app.ui.action;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.WithDrawActivity;

import app.ads.UserSession;
import app.sign.model.EmptyRecordB;
import app.sign.model.UserProfile;
import app.steps.StepStorage;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public final class WithDrawDataConsumer<T> implements Action1<BaseDataBean<UserProfile>> {
    public final WithDrawActivity activity;

    public WithDrawDataConsumer(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<UserProfile> baseDataBean) {
        // Returns early unless the response and its data are non-null and the code equals the
        // string "200"; a null code or "500" leaves everything unchanged.
        if ((baseDataBean != null ? baseDataBean.data : null) == null || !Intrinsics.areEqual(baseDataBean != null ? baseDataBean.code : null, "200")) {
            return;
        }
        UserSession userSession = UserSession.instance;
        String token = baseDataBean.data.token;
        userSession.setToken(token);
        UserSession userSession2 = UserSession.instance;
        Object obj = baseDataBean.data;
        userSession2.setUserInfo((UserProfile) obj);
        // The step count is saved with the application context, not the activity, so it does not
        // depend on this screen.
        StepStorage.updateSteps(MyApplication.appContext, baseDataBean.data.stepNumber);
        WithDrawActivity.invokeLoadRewardItems(this.activity);
        WithDrawActivity.invokeInitViews(this.activity);
        WithDrawActivity.invokeUpdateBalanceViews(this.activity);
        EventBus.getDefault().post(new EmptyRecordB());
        int i = baseDataBean.data.bindMobile;
    }
}
