/*
 * On click, runs action before dismissing the dialog, so if action throws the dialog stays open.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeThenDismissListener implements View.OnClickListener {
   public final Function0 action;
   public final Dialog dialog;

   @Override
   public final void onClick(View view) {
      this.action.invoke();
      this.dialog.dismiss();
   }

   public InvokeThenDismissListener(Function0 action, Dialog dialog) {
      this.action = action;
      this.dialog = dialog;
   }
}
