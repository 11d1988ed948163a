/*
 * On click, dismisses the dialog and then runs action; dialogAction is stored but not called here.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogActionListener implements View.OnClickListener {
   public final Dialog dialog;
   public final Function1 dialogAction;
   public final Function0 action;

   @Override
   public final void onClick(View view) {
      // Dismissing first means the dialog is already closing when action runs.
      this.dialog.dismiss();
      this.action.invoke();
   }

   public DialogActionListener(Dialog dialog, Function1 dialogAction, Function0 action) {
      this.dialog = dialog;
      this.dialogAction = dialogAction;
      this.action = action;
   }
}
