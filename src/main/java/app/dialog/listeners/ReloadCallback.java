/*
 * Wheel result callback that starts another draw on the fragment whenever the previous one
 * completes.
 */
package app.dialog.listeners;

public final class ReloadCallback implements LuckyWheelFragment.ResultCallback {
  public final LuckyWheelFragment fragment;

  @Override
  public void onComplete() {
    fragment.startDraw();
  }

  public ReloadCallback(LuckyWheelFragment fragment) {
    this.fragment = fragment;
  }
}
