/*
 * Completes a visitor login. It stores the returned token and profile in the session, saves the
 * server's step count and resets the usage timer. It then finishes the tracked activities and
 * starts the main screen as a new task.
 */
package app.ui.action;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.MainActivity;

import app.ads.UserSession;
import app.sign.model.UserProfile;
import app.steps.StepStorage;
import ads.mediation.ActivityStack;
import ads.mediation.UsageTimeTracker;
import rx.functions.Action1;

public final class LoginSuccessCallback<T> implements Action1<BaseDataBean<UserProfile>> {
    public final VisitorLoginClickListener source;

    @Override
    public final void call(BaseDataBean<UserProfile> it) {
        UserSession session = UserSession.instance;
        String token = it.data.token;
        session.setToken(token);
        session = UserSession.instance;
        UserProfile profile = it.data;
        session.setUserInfo(profile);
        StepStorage.updateSteps(MyApplication.appContext, it.data.stepNumber);
        UsageTimeTracker.reset();
        // The stack is cleared before the main screen is started, so the new screen is not among
        // the activities finished here.
        ActivityStack.INSTANCE.finishAll();
        // Restart into the main screen with the new session
        Intent intent = new Intent(this.source.activity, MainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from the
        // application context rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = MyApplication.appContext;
        context.startActivity(intent);
    }

    public LoginSuccessCallback(VisitorLoginClickListener source) {
        this.source = source;
    }
}
