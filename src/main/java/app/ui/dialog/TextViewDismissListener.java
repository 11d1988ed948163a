/*
 * When the dialog is dismissed, passes the stored text view to TextViewUtils.release; the
 * dismissed dialog interface argument is ignored.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

import ads.mediation.TextViewUtils;

public final class TextViewDismissListener implements DialogInterface.OnDismissListener {
   public final TextView textView;

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      TextViewUtils.release(this.textView);
   }

   public TextViewDismissListener(TextView textView) {
      this.textView = textView;
   }
}
