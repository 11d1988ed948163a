/*
 * On show, stretches the dialog's window to -1, MATCH_PARENT, in both width and height, so the
 * dialog fills its parent.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

public final class FullWidthShowListener implements DialogInterface.OnShowListener {
   public final Dialog dialog;

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      this.dialog.getWindow().setLayout(-1, -1);
   }

   public FullWidthShowListener(Dialog dialog) {
      this.dialog = dialog;
   }
}
