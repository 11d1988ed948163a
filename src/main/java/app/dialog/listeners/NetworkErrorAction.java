/*
 * A shared Rx error handler that ignores the Throwable and shows a poor-network toast.
 */
package app.dialog.listeners;

import ads.mediation.ToastUtil;
import rx.functions.Action1;

public final class NetworkErrorAction implements Action1<Throwable> {

	public static final NetworkErrorAction INSTANCE = new NetworkErrorAction();

	@Override
	public final void call(Throwable e) {
		ToastUtil.showToast("网络环境差，请稍后再试");
	}
}
