/*
 * Rx error action that hides the loading dialog, then posts a RetryRunnable on the fragment's main
 * handler so luck info is requested again after 1500 ms.
 */
package app.dialog.listeners;

import ads.mediation.LoadingDialogHelper;

import rx.functions.Action1;

public final class RetryErrorConsumer implements Action1<Throwable> {
  public final LuckyWheelFragment fragment;

  @Override
  public final void call(Throwable e) {
    LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
    // Retry the request after a short delay
    fragment.getMainHandler().postDelayed(new RetryRunnable(this), 1500L);
  }

  public RetryErrorConsumer(LuckyWheelFragment fragment) {
    this.fragment = fragment;
  }
}
