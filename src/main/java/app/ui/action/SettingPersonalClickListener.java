/*
 * Click handler on the settings screen that opens PersonalActivity with a plain explicit intent,
 * passing no extras.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.PersonalActivity;
import com.jalrarix.walke.view.activity.SettingActivity;

public final class SettingPersonalClickListener implements View.OnClickListener{

    public final SettingActivity activity;

    public SettingPersonalClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, PersonalActivity.class);
        // Starting from the settings activity keeps it on the back stack beneath the personal
        // page.
        activity.startActivity(intent);
    }
}
