/*
 * Click handler for a countdown dialog's close control: it stops the LuckCountdownTask and its
 * Timer, dismisses the dialog, then hands control to the fragment's closePopShowInsertAd.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.Timer;

public final class CountdownCloseClickListenerDup implements View.OnClickListener {
  public final LuckyWheelFragment fragment;

  public final LuckCountdownTask countdownState;

  public final Timer timer;

  public final Dialog dialog;

  @Override
  public final void onClick(View view) {
    // Both the task and the timer are cancelled before dismissal, so no queued tick touches the
    // dialog's views once it is gone.
    this.countdownState.cancel();
    this.timer.cancel();
    this.dialog.dismiss();
    this.fragment.closePopShowInsertAd();
  }

  public CountdownCloseClickListenerDup(LuckyWheelFragment fragment, LuckCountdownTask countdownState, Timer timer, Dialog dialog) {
    this.fragment = fragment;
    this.countdownState = countdownState;
    this.timer = timer;
    this.dialog = dialog;
  }
}
