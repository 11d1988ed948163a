/*
 * Deferred dialog show: when it runs, the dialog is shown only if the fragment is not detached,
 * and skipped otherwise.
 */
package app.dialog.listeners;

import android.app.Dialog;

public final class ShowDialogRunnable implements Runnable {
  public final ObveVioFragment fragment;

  public final Dialog dialog;

  @Override
  public final void run() {
    if (!fragment.isDetached()){
      dialog.show();
    }
  }

  public ShowDialogRunnable(ObveVioFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }
}
