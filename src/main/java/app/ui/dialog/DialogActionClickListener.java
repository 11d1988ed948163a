package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import app.sign.model.DoublePointDetail;

import KotlinChecks.lambda.functions.Action;
import KotlinChecks.lambda.functions.DialogAction;

public final class DialogActionClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final DoublePointDetail detail;
   public final Action action;
   public final DialogAction dialogAction;

   @Override
   public final void onClick(View view) {
      // Hands the dialog to the callback without dismissing it; closing it, if wanted, is left to
      // dialogAction.
      this.dialogAction.invoke(this.dialog);
   }

   public DialogActionClickListener(Dialog dialog, DoublePointDetail detail, Action action, DialogAction dialogAction) {
      this.dialog = dialog;
      this.detail = detail;
      this.action = action;
      this.dialogAction = dialogAction;
   }
}
