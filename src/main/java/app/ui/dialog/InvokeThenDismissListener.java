package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import KotlinChecks.lambda.functions.Action;

public final class InvokeThenDismissListener implements View.OnClickListener {
   public final Action action;
   public final Dialog dialog;

   @Override
   public final void onClick(View view) {
      // The action runs while the dialog is still showing; if it throws, the dialog stays open.
      this.action.invoke();
      this.dialog.dismiss();
   }

   public InvokeThenDismissListener(Action action, Dialog dialog) {
      this.action = action;
      this.dialog = dialog;
   }
}
