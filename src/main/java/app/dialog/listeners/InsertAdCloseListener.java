/*
 * Ad listener that ignores the show event and, when the ad closes, has the fragment show its win
 * dialog for the RewardRecord given at construction.
 */
package app.dialog.listeners;

import app.ad.callback.InsertAdListener;
import app.sign.model.RewardRecord;

public final class InsertAdCloseListener implements InsertAdListener {
  public final LuckyWheelFragment fragment;

  public final RewardRecord closeAction;

  @Override
  public void onAdShow() {
  }

  @Override
  public void onInsertClose() {
    fragment.showWinDialog(closeAction);
  }

  public InsertAdCloseListener(LuckyWheelFragment fragment, RewardRecord closeAction) {
    this.fragment = fragment;
    this.closeAction = closeAction;
  }
}
