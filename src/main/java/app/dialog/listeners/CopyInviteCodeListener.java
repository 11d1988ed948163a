/*
 * On click, copies the session user's invite code to the clipboard through the fragment, then
 * shows a confirmation toast.
 */
package app.dialog.listeners;

import android.view.View;

import app.ads.UserSession;
import ads.mediation.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class CopyInviteCodeListener implements View.OnClickListener {


	public final MineFragment fragment;

	@Override
	public final void onClick(View view) {
		MineFragment currentFragment = fragment;
		String inviteCode = UserSession.instance.getUserInfo().inviteCode;
		// A null invite code throws here, so nothing is copied and no toast appears.
		Intrinsics.checkExpressionValueIsNotNull(inviteCode, "UserInfoManager.getUserInfo().inviteCode");
		currentFragment.copyToClipboard(inviteCode);
		ToastUtil.showToast("复制成功");
	}

	public CopyInviteCodeListener(MineFragment fragment) {
		this.fragment = fragment;
	}
}
