package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import KotlinChecks.lambda.functions.Action;
import KotlinChecks.lambda.functions.DialogAction;

public final class DialogCallbackClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final DialogAction dialogAction;
   public final Action action;

   @Override
   public final void onClick(View view) {
      // Passes the dialog to the callback and does not dismiss it; dialogAction decides whether it
      // closes.
      this.dialogAction.invoke(this.dialog);
   }

   public DialogCallbackClickListener(Dialog dialog, DialogAction dialogAction, Action action) {
      this.dialog = dialog;
      this.dialogAction = dialogAction;
      this.action = action;
   }
}
