/*
 * Decides what a change of the double-mode switch means: a programmatic change is consumed once,
 * and a user change may start a reward video or show the turn-off dialog.
 */
package app.dialog.listeners;

import android.widget.CompoundButton;

import app.ads.UserSession;

public final class DoubleModeCheckListener implements CompoundButton.OnCheckedChangeListener {


	public final MineFragment fragment;

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// EnableDoubleModeDialogListener raises switchOn before calling setChecked, so that one
		// change is skipped here and the flag is lowered.
		if (fragment.getSwitchOn()) {
			fragment.setSwitchOn(false);
		} else {
			// Changes are ignored until FragmentTouchListener has set refreshing on a touch.
			if (!fragment.getRefreshing()) {
				return;
			}


			if (isChecked && UserSession.instance.getUserInfo().startDoublePoint != 1) {
				fragment.requestRewardVideo();
			}


			if (!isChecked && UserSession.instance.getUserInfo().startDoublePoint == 1) {
				fragment.showDoubleGoldDialog();
			}
		}
	}


	public DoubleModeCheckListener(MineFragment fragment) {
		this.fragment = fragment;
	}
}
