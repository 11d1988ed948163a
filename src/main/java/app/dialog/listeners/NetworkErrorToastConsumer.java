package app.dialog.listeners;

import ads.mediation.ToastUtil;

import reactive.functions.ConsumerCallback;

public final class NetworkErrorToastConsumer<T> implements ConsumerCallback<Throwable> {
  public static final NetworkErrorToastConsumer INSTANCE = new NetworkErrorToastConsumer();

  @Override
  public final void call(Throwable e) {
    ToastUtil.showToast("网络环境差，请稍后再试");
  }
}
