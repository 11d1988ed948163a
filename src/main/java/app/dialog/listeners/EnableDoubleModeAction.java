/*
 * Handles the reply after the double-mode reward video. Only a "200" reply whose data reports the
 * mode on (1) changes anything: the session flag, the owner's switch and the stored timer.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import app.ads.UserSession;
import app.sign.model.DoublePointTimer;
import ads.mediation.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class EnableDoubleModeAction implements Action1<BaseDataBean<DoublePointTimer>> {

	public final VideoRewardListener listener;

	@Override
	public final void call(BaseDataBean<DoublePointTimer> bean) {
		if ((bean != null ? bean.data : null) != null && Intrinsics.areEqual(bean.code, "200")
				&& bean.data.startDoublePoint == 1) {
			ToastUtil.showToast("开启双倍模式");
			// The flag is set before setChecked, so DoubleModeCheckListener sees the mode already
			// on and requests no second video.
			UserSession.instance.getUserInfo().startDoublePoint = 1;
			listener.owner.getSwitchButton().setChecked(true);
			MainFragment.Companion.setDoublePointTimer(bean.data);
		}

	}

	public EnableDoubleModeAction(VideoRewardListener listener) {
		this.listener = listener;
	}
}
