package app.dialog.listeners;

import app.sign.model.SignInInfo;

import reactive.functions.ConsumerCallback;

public final class ResetCounterErrorConsumer<T> implements ConsumerCallback<Throwable> {
  public final ObveVioFragment fragment;

  @Override
  public final void call(Throwable e) {
    SignInInfo info = ObveVioFragment.getSignInInfo(fragment);
    // On failure signed goes back to 0; with no sign-in info held, nothing changes.
    if (info != null) {
      info.signed = 0;
    }
  }

  public ResetCounterErrorConsumer(ObveVioFragment fragment) {
    this.fragment = fragment;
  }
}
