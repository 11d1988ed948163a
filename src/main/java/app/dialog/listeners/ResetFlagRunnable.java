/*
 * Runnable that sets the fragment's requesting flag to false, so this reset can be posted to run
 * later.
 */
package app.dialog.listeners;

public final class ResetFlagRunnable implements Runnable {
  public final LuckyWheelFragment fragment;

  @Override
  public final void run() {
    fragment.setRequesting(false);
  }

  public ResetFlagRunnable(LuckyWheelFragment fragment) {
    this.fragment = fragment;
  }
}
