/*
 * On click, dismisses the dialog and then runs action; detail and dialogAction are held but not
 * used by onClick.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import app.sign.model.DoublePointDetail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissInvokeListener implements View.OnClickListener {
   public final Dialog dialog;
   public final DoublePointDetail detail;
   public final Function0 action;
   public final Function1 dialogAction;

   @Override
   public final void onClick(View view) {
      // Dismissing first means the dialog is closed even if the action then throws.
      this.dialog.dismiss();
      this.action.invoke();
   }

   public DismissInvokeListener(Dialog dialog, DoublePointDetail detail, Function0 action, Function1 dialogAction) {
      this.dialog = dialog;
      this.detail = detail;
      this.action = action;
      this.dialogAction = dialogAction;
   }
}
