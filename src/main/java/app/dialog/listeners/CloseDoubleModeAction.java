/*
 * Handles the reply to the double-point request sent from the close-double-mode dialog. A reply
 * with data and code "200" dismisses the dialog, and if it reports the mode off (0), the session
 * flag is cleared and the returned timer is stored.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import app.ads.UserSession;
import app.sign.model.DoublePointTimer;
import ads.mediation.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class CloseDoubleModeAction implements Action1<BaseDataBean<DoublePointTimer>> {


	public final CloseDoubleModeDialogListener listener;

	@Override
	public final void call(BaseDataBean<DoublePointTimer> bean) {
		// A null body, null data or any other code leaves the dialog open and changes nothing.
		if ((bean != null ? bean.data : null) != null && Intrinsics.areEqual(bean.code, "200")) {
			if (bean.data.startDoublePoint == 0) {
				ToastUtil.showToast("关闭双倍模式");
				UserSession.instance.getUserInfo().startDoublePoint = 0;
				MainFragment.Companion.setDoublePointTimer(bean.data);
			}

			this.listener.dialog.dismiss();
		}
	}

	public CloseDoubleModeAction(CloseDoubleModeDialogListener listener) {
		this.listener = listener;
	}
}
