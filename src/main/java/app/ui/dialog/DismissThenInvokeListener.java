/*
 * On click, dismisses the dialog and then runs secondAction rather than firstAction; firstAction
 * and detail are stored but not used by onClick.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import app.sign.model.DoublePointDetail;

import kotlin.jvm.functions.Function0;

public final class DismissThenInvokeListener implements View.OnClickListener {
   public final Dialog dialog;
   public final DoublePointDetail detail;
   public final Function0 firstAction;
   public final Function0 secondAction;

   @Override
   public final void onClick(View view) {
      // The dialog is dismissed before the action runs, so a throwing action still leaves it
      // closed.
      this.dialog.dismiss();
      this.secondAction.invoke();
   }

   public DismissThenInvokeListener(Dialog dialog, DoublePointDetail detail, Function0 firstAction, Function0 secondAction) {
      this.dialog = dialog;
      this.detail = detail;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
   }
}
