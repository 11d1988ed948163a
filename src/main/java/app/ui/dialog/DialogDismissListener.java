/*
 * Closes its dialog on any click, ignoring which view was clicked.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
   public final Dialog dialog;

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }

   public DialogDismissListener(Dialog dialog) {
      this.dialog = dialog;
   }
}
