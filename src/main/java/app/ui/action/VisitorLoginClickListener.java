/*
 * On click, starts a visitor login and subscribes LoginSuccessCallback to the result, giving it
 * this listener so it can reach the settings activity; errors go to LaunchErrorConsumer.
 */
package app.ui.action;

import android.view.View;

import app.ads.LoginManager;
import com.jalrarix.walke.view.activity.SettingActivity;

public final class VisitorLoginClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public final void onClick(View view) {
        LoginManager.INSTANCE.visitorLogin().subscribe(new LoginSuccessCallback(this), LaunchErrorConsumer.INSTANCE);
    }

    public VisitorLoginClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
