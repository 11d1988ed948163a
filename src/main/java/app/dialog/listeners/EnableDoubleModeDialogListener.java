/*
 * On click, raises switchOn and then checks the switch, so DoubleModeCheckListener skips that
 * change without a video, and closes the dialog.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

public final class EnableDoubleModeDialogListener implements View.OnClickListener {


	public final MineFragment fragment;

	public final Dialog dialog;


	@Override
	public final void onClick(View view) {
		fragment.setSwitchOn(true);
		fragment.getSwitchButton().setChecked(true);
		dialog.dismiss();
	}


	public EnableDoubleModeDialogListener(MineFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
}
