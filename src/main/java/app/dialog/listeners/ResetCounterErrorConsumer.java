/*
 * Rx error action that, on any error, sets the signed field of the fragment's sign-in info to 0;
 * nothing happens when no sign-in info is loaded.
 */
package app.dialog.listeners;

import app.sign.model.SignInInfo;

import rx.functions.Action1;

public final class ResetCounterErrorConsumer implements Action1<Throwable> {
  public final ObveVioFragment fragment;

  @Override
  public final void call(Throwable e) {
    SignInInfo info = fragment.getSignInfo();
    if (info != null) {
      info.signed = 0;
    }
  }

  public ResetCounterErrorConsumer(ObveVioFragment fragment) {
    this.fragment = fragment;
  }
}
