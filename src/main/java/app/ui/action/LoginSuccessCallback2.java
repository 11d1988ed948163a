/*
 * Handles a successful login response. It stores the returned token and profile in the UserSession
 * singleton and saves the server's step count through StepStorage. It then finishes every activity
 * tracked by ActivityStack and starts MainActivity from the application context. The session and
 * steps are written before any activity is finished or started.
 */
package app.ui.action;

import android.content.Context;
import android.content.Intent;

import ads.mediation.ActivityStack;
import app.ads.UserSession;
import app.sign.model.UserProfile;
import app.steps.StepStorage;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.MainActivity;

import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessCallback2<T> implements Action1<BaseDataBean<UserProfile>> {
    public final PersonalRequestClickListener requestListener;

    public LoginSuccessCallback2(PersonalRequestClickListener personalRequestClickListener) {
        this.requestListener = personalRequestClickListener;
    }

    @Override
    public final void call(BaseDataBean<UserProfile> baseDataBean) {
        UserSession userSession = UserSession.instance;
        String str = baseDataBean.data.token;
        // A null token makes this check throw, so a partial response never reaches setToken or any
        // later step.
        Intrinsics.checkExpressionValueIsNotNull(str, "it.data.token");
        userSession.setToken(str);
        UserSession userSession2 = UserSession.instance;
        Object obj = baseDataBean.data;
        Intrinsics.checkExpressionValueIsNotNull(obj, "it.data");
        userSession2.setUserInfo((UserProfile) obj);
        StepStorage.updateSteps(MyApplication.appContext, baseDataBean.data.stepNumber);
        // All stacked activities are finished first, and only then is MainActivity started as a
        // new task.
        ActivityStack.INSTANCE.finishAll();
        Intent intent = new Intent(this.requestListener.activity, MainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = MyApplication.appContext;
        // The application context is a static field; if it is null, the Kotlin helper throws a
        // NullPointerException instead of starting the activity.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        context.startActivity(intent);
    }
}
