/*
 * Applies a successful binding response: the returned token and profile go into the shared
 * UserSession, its step count is written to StepStorage, the WeChat status label gets new text
 * with its drawables cleared, and a UserRefreshEvent is posted on the default EventBus.
 */
package app.ui.action;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.PersonalActivity;

import app.sign.model.UserRefreshEvent;
import app.sign.model.UserProfile;
import app.steps.StepStorage;
import app.ads.UserSession;
import org.greenrobot.eventbus.EventBus;
import rx.functions.Action1;

public final class BindPhoneCallback<T> implements Action1<BaseDataBean<UserProfile>> {
    public final PersonalActivity personalActivity;

    public BindPhoneCallback(PersonalActivity personalActivity) {
        this.personalActivity = personalActivity;
    }

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<UserProfile> it) {
        // A null response or one without data is dropped silently, with no message and no change
        // of state.
        if ((it == null ? null : it.data) == null) {
            return;
        }
        UserSession.instance.setToken(it.data.token);
        UserSession userSession = UserSession.instance;
        userSession.setUserInfo(it.data);
        StepStorage.updateSteps(MyApplication.context, it.data.stepNumber);
        PersonalActivity.getWechatStatusView(this.personalActivity).setText("已绑定");
        PersonalActivity.getWechatStatusView(this.personalActivity).setCompoundDrawables(null, null, null, null);
        EventBus.getDefault().post(new UserRefreshEvent());
    }
}
