package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import KotlinChecks.lambda.functions.Action;
import KotlinChecks.lambda.functions.DialogAction;

public final class DialogActionListener implements View.OnClickListener {
   public final Dialog dialog;
   public final DialogAction dialogAction;
   public final Action action;

   @Override
   public final void onClick(View view) {
      // Dismisses before the action runs; an exception from the action leaves the dialog closed.
      this.dialog.dismiss();
      this.action.invoke();
   }

   public DialogActionListener(Dialog dialog, DialogAction dialogAction, Action action) {
      this.dialog = dialog;
      this.dialogAction = dialogAction;
      this.action = action;
   }
}
