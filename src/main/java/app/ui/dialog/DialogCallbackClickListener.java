/*
 * On click, passes the dialog to dialogAction and leaves it open unless that callback dismisses
 * it; action is stored but not called by onClick.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogCallbackClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final Function1 dialogAction;
   public final Function0 action;

   @Override
   public final void onClick(View view) {
      this.dialogAction.invoke(this.dialog);
   }

   public DialogCallbackClickListener(Dialog dialog, Function1 dialogAction, Function0 action) {
      this.dialog = dialog;
      this.dialogAction = dialogAction;
      this.action = action;
   }
}
