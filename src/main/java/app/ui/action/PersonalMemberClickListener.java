/*
 * Click handler on the personal page that reads the current session profile and starts the login
 * flow through PersonalActivity only while the account's bindWechat flag is not 1.
 */
package app.ui.action;

import android.view.View;

import app.ads.UserSession;
import app.sign.model.UserProfile;
import com.jalrarix.walke.view.activity.PersonalActivity;

/** 个人页面处理微信登录点击 */
public final class PersonalMemberClickListener implements View.OnClickListener {

    public final PersonalActivity activity;

    public PersonalMemberClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserProfile userInfo = UserSession.INSTANCE.getUserInfo();

        // Any value other than 1, including 0, counts as not bound and starts the login; when it
        // is 1 the click does nothing.
        if (userInfo.bindWechat != 1) {
            PersonalActivity.launchWeChatLoginFrom(activity);
        }
    }
}
