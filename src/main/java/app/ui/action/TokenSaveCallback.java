/*
 * Shared Rx action for a user profile response: only when data is non-null and the code is "200"
 * does it store the token and profile in the session, save the returned step count with the
 * application context, and post an empty event on the default EventBus; any other response, null
 * included, is ignored.
 */
package app.ui.action;

import app.ads.UserSession;
import app.sign.model.EmptyRecordB;
import app.sign.model.UserProfile;
import app.steps.StepStorage;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/** Stores token and user profile in session. */
public final class TokenSaveCallback<T>
        implements Action1<BaseDataBean<UserProfile>> {

    public static final TokenSaveCallback INSTANCE = new TokenSaveCallback<>();

    @Override
    public final void call(BaseDataBean<UserProfile> response) {
        if ((response != null ? response.data : null) != null
                && Objects.equals(response.code, "200")) {
            UserSession.INSTANCE.setToken(response.data.token);
            UserSession session = UserSession.INSTANCE;
            UserProfile data = response.data;
            session.setUserInfo(data);
            StepStorage.updateSteps(MyApplication.appContext, response.data.stepNumber);
            EventBus.getDefault().post(new EmptyRecordB());
        }
    }
}
