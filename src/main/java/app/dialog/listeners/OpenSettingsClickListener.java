/*
 * On click, starts the settings activity from the fragment, using an explicit intent with no
 * extras.
 */
package app.dialog.listeners;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.SettingActivity;

public final class OpenSettingsClickListener implements View.OnClickListener {


	public final MineFragment fragment;


	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getContext(), SettingActivity.class);
		fragment.startActivity(intent);
	}


	public OpenSettingsClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}
}
