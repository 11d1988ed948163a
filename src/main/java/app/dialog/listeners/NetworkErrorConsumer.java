/*
 * Shared Rx error action that ignores the throwable and shows a fixed toast saying the network is
 * poor.
 */
package app.dialog.listeners;

import ads.mediation.ToastUtil;
import rx.functions.Action1;

public final class NetworkErrorConsumer implements Action1<Throwable> {
	@Override
	public final void call(Throwable it) {
		ToastUtil.show("网络环境差，请稍后再试");
	}

	public static final NetworkErrorConsumer INSTANCE = new NetworkErrorConsumer();
}
