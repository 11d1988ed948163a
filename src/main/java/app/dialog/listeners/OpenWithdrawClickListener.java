/*
 * On click, starts the withdraw activity from the fragment, using an explicit intent with no
 * extras.
 */
package app.dialog.listeners;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.WithDrawActivity;

public final class OpenWithdrawClickListener implements View.OnClickListener {


	public final MineFragment fragment;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getContext(), WithDrawActivity.class);
		fragment.startActivity(intent);
	}

	public OpenWithdrawClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}
}
