/*
 * Close-button handler for a countdown dialog: on click it cancels the countdown task and its
 * timer, dismisses the dialog, and then calls the fragment's closePopShowInsertAd.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.Timer;

public final class CountdownCloseClickListener implements View.OnClickListener {
  public final LuckyWheelFragment fragment;

  public final LuckCountdownTask countdownState;

  public final Timer timer;

  public final Dialog dialog;

  @Override
  public final void onClick(View view) {
    // Cancelling the task and the timer first stops later ticks from updating views of a dialog
    // that is being dismissed.
    this.countdownState.cancel();
    this.timer.cancel();
    this.dialog.dismiss();
    this.fragment.closePopShowInsertAd();
  }

  public CountdownCloseClickListener(LuckyWheelFragment fragment, LuckCountdownTask countdownState, Timer timer, Dialog dialog) {
    this.fragment = fragment;
    this.countdownState = countdownState;
    this.timer = timer;
    this.dialog = dialog;
  }
}
