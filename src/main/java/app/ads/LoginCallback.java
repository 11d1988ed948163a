/*
 * Processes a login reply. On code "200" with a user profile, it stores the token and profile in
 * UserSession, updates the saved steps with the profile's step count, records today's date and the
 * current time under LoginManager's register keys, then calls the listener's onSuccess; any other
 * reply ends in onFailure.
 */
package app.ads;

import android.content.Context;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;

import ads.mediation.PrefsHelper;
import app.sign.model.UserProfile;
import app.steps.StepStorage;
import app.util.DateFormatter;

import rx.functions.Action1;

/**
 * 登录成功后保存token、用户信息、步数以及注册日期和时间
 */
public final class LoginCallback<T> implements Action1<BaseDataBean<UserProfile>> {
    public final LoginManager.LoginListener listener;

    @Override
    public final void call(BaseDataBean<UserProfile> it) {

        // A refusal (no data, or a code other than "200") goes to onFailure, as a failed request does.
        if(it!=null&&it.data!=null)
            if (Intrinsics.areEqual(it.code, "200") && it.data != null) {
                // The token is saved first, and the listener hears of success only after the
                // profile, steps and both preference entries are written.
                UserSession.INSTANCE.setToken(it.data.token);
                UserSession session = UserSession.INSTANCE;
                Object data = it.data;
                session.setUserInfo((UserProfile) data);
                StepStorage.updateSteps(MyApplication.appContext, it.data.stepNumber);
                PrefsHelper prefs = PrefsHelper.INSTANCE;
                Context context = MyApplication.appContext;
                String key = LoginManager.getTodayRegisterKey(LoginManager.INSTANCE);
                prefs.putString(context, key, DateFormatter.INSTANCE.getTodayDate());
                prefs = PrefsHelper.INSTANCE;
                context = MyApplication.appContext;
                key = LoginManager.getTodayRegisterTimeKey(LoginManager.INSTANCE);
                prefs.putString(context, key, DateFormatter.INSTANCE.getNowTime());
                this.listener.onSuccess();
                // Returning here keeps onFailure below from also running after a success.
                return;
            }
        this.listener.onFailure();
    }

    public LoginCallback(LoginManager.LoginListener listener) {
        this.listener = listener;
    }
}
