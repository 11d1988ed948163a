/*
 * Click handler that dismisses its dialog and then calls the fragment's closePopShowInsertAd, so
 * the fragment's follow-up runs after the dialog is gone.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final LuckyWheelFragment fragment;

  public final Dialog dialog;

  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
    this.fragment.closePopShowInsertAd();
  }

  public DismissDialogClickListener(LuckyWheelFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }
}
