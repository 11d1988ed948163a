/*
 * Rx action that applies a successful login response. It saves the token and profile in
 * UserSession, updates the stored step count, shows a loading dialog, resets the fragment's last
 * request time to 0 and posts an EmptyRecordB event. A response that is null, has no data or has
 * another code is ignored.
 */
package app.dialog.listeners;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import org.greenrobot.eventbus.EventBus;

import ads.mediation.LoadingDialogHelper;
import app.ads.UserSession;
import app.sign.model.EmptyRecordB;
import app.sign.model.UserProfile;
import app.steps.StepStorage;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class LoginResultConsumer implements Action1<BaseDataBean<UserProfile>> {

    public final ObveVioFragment owner;

    public LoginResultConsumer(ObveVioFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void call(BaseDataBean<UserProfile> it) {
        // The code is compared as a string, so only the exact text "200" counts as success.
        if ((it != null ? it.data : null) != null && Intrinsics.areEqual(it.code, "200")) {
            UserSession.INSTANCE.setToken(it.data.token);
            UserSession session = UserSession.INSTANCE;
            Object data = it.data;
            Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
            session.setUserInfo((UserProfile) data);
            // The step count comes from the same profile that the session now holds.
            StepStorage.updateSteps(MyApplication.appContext, it.data.stepNumber);
            LoadingDialogHelper.INSTANCE.showLoadingDialog(this.owner.getContext(), "加载中。。。");
            this.owner.setLastRequestTime(0L);
            EventBus.getDefault().post(new EmptyRecordB());
        }
    }
}
