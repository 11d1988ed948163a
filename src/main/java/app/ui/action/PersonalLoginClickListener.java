/*
 * Click handler on the personal page that opens the phone login screen when the current user has
 * no bound mobile number.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import app.ads.UserSession;
import app.sign.model.UserProfile;

import com.jalrarix.walke.view.activity.PersonalActivity;
import com.jalrarix.walke.view.activity.PhoneLoginActicity;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalLoginClickListener implements View.OnClickListener {
    public final PersonalActivity activity;

    public PersonalLoginClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public final void onClick(View view) {
        UserProfile userInfo = UserSession.instance.getUserInfo();
        // A missing user profile throws a NullPointerException rather than opening any screen.
        if (userInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Any bindMobile value other than 1 opens phone login; when it is 1, the click does
        // nothing.
        if (userInfo.bindMobile != 1) {
            Intent intent = new Intent(this.activity, PhoneLoginActicity.class);
            this.activity.startActivity(intent);
        }
    }
}
