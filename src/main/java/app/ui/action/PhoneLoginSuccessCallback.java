/*
 * Handles a phone login response. On success, the token and profile are stored in UserSession, the
 * step count is saved, an EmptyRecordB event is posted, and the activity held by the click
 * listener is finished. On failure, a toast shows the server message.
 */
package app.ui.action;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;

import app.sign.model.EmptyRecordB;
import app.sign.model.UserProfile;
import app.steps.StepStorage;
import app.ads.UserSession;
import ads.mediation.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import rx.functions.Action1;

public final class PhoneLoginSuccessCallback<T> implements Action1<BaseDataBean<UserProfile>> {
    public final PhoneLoginClickListener loginActivity;

    public PhoneLoginSuccessCallback(PhoneLoginClickListener phoneLoginClickListener) {
        this.loginActivity = phoneLoginClickListener;
    }

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<UserProfile> it) {
        String msg = null;
        // Success needs both data and a code equal to the string "200"; e.g. code "200" with null
        // data, or code "500" with data, both go to the toast, whose text is null when the
        // response itself is null.
        if ((it == null ? null : it.data) == null || !Intrinsics.areEqual(it == null ? null : it.code, "200")) {
            if (it != null) {
                msg = it.msg;
            }
            ToastUtil.showToast(msg);
            return;
        }
        UserSession.instance.setToken(it.data.token);
        UserSession userSession = UserSession.instance;
        userSession.setUserInfo(it.data);
        StepStorage.updateSteps(MyApplication.context, it.data.stepNumber);
        EventBus.getDefault().post(new EmptyRecordB());
        this.loginActivity.activity.finish();
    }
}
