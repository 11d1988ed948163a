/*
 * Stateless Rx error action, shared as a singleton, that shows one fixed toast text and ignores
 * the throwable.
 */
package app.dialog.listeners;

import ads.mediation.ToastUtil;

import rx.functions.Action1;

public final class NetworkErrorToastConsumer implements Action1<Throwable> {
  public static final NetworkErrorToastConsumer INSTANCE = new NetworkErrorToastConsumer();

  @Override
  public final void call(Throwable e) {
    ToastUtil.showToast("网络环境差，请稍后再试");
  }
}
