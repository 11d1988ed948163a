/*
 * Click handler on the personal page that starts a visitor login through LoginManager and hands
 * its result to LoginSuccessCallback2.
 */
package app.ui.action;

import android.view.View;

import app.ads.LoginManager;
import com.jalrarix.walke.view.activity.PersonalActivity;

/** 个人页面处理游客登录点击 */
public final class PersonalRequestClickListener implements View.OnClickListener {

    public final PersonalActivity activity;

    public PersonalRequestClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The success callback receives this listener so it can reach the activity; failures go to
        // EmptyErrorHandler.
        LoginManager.INSTANCE.visitorLogin()
                .subscribe(new LoginSuccessCallback2(this), EmptyErrorHandler.INSTANCE);
    }
}
