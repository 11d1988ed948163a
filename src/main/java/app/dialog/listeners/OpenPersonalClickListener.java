/*
 * On click, opens the login chooser when the session user's login state is 0, and the personal
 * page otherwise. Both activities are started from the fragment.
 */
package app.dialog.listeners;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.ChooseLoginActicity;
import com.jalrarix.walke.view.activity.PersonalActivity;

import app.ads.UserSession;

public final class OpenPersonalClickListener implements View.OnClickListener {


	public final MineFragment fragment;

	@Override
	public final void onClick(View view) {
		Intent intent;
		// Any login state other than 0 counts as logged in here.
		if (UserSession.instance.getUserInfo().getLoginState() == 0) {
			intent = new Intent(fragment.getContext(), ChooseLoginActicity.class);
			fragment.startActivity(intent);
		} else {
			intent = new Intent(fragment.getContext(), PersonalActivity.class);
			this.fragment.startActivity(intent);
		}

	}


	public OpenPersonalClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}
}
