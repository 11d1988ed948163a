/*
 * Performs one tick of a dialog countdown kept in a LuckCountdownTask: it lowers the shared count,
 * shows the new value in the countdown text view, and at zero swaps that number for a green
 * button, reveals the close icon and stops the task and its timer.
 */
package app.dialog.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.csxx.walker.R;

public final class CountdownTickRunnable implements Runnable {
  public final LuckCountdownTask state;

  @Override
  public final void run() {
    LuckCountdownTask task = this.state;
    // The count lives in a shared reference, so the task and this runnable see the same value;
    // e.g. 3 becomes 2 and the view shows "2".
    --task.countRef.element;
    TextView textView = this.state.minuteView;
    Intrinsics.checkNotNullExpressionValue(textView, "tv_countdownNum");
    textView.setVisibility(View.VISIBLE);
    textView = this.state.minuteView;
    Intrinsics.checkNotNullExpressionValue(textView, "tv_countdownNum");
    textView.setText(String.valueOf(this.state.countRef.element));
    // Countdown finished: enable the button and show the close icon
    if (this.state.countRef.element == 0) {
      this.state.secondView.setBackgroundResource(R.drawable.bg_dialog_green_button);
      textView = this.state.secondView;
      Intrinsics.checkNotNullExpressionValue(textView, "tv_button");
      textView.setVisibility(View.VISIBLE);
      textView = this.state.minuteView;
      Intrinsics.checkNotNullExpressionValue(textView, "tv_countdownNum");
      textView.setVisibility(View.GONE);
      ImageView closeView = this.state.iconView;
      Intrinsics.checkNotNullExpressionValue(closeView, "iv_close");
      closeView.setVisibility(View.VISIBLE);
      // The task and the timer are stopped only when the count is exactly zero; until then each
      // run repeats the decrement and display.
      this.state.cancel();
      this.state.timer.cancel();
    }

  }

  public CountdownTickRunnable(LuckCountdownTask state) {
    this.state = state;
  }
}
