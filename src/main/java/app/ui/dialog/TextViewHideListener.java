/*
 * On dismissal of the dialog, hands the stored text view to TextViewUtils.release and ignores the
 * dialog interface it receives.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

import ads.mediation.TextViewUtils;

public final class TextViewHideListener implements DialogInterface.OnDismissListener {
   public final TextView textView;

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      TextViewUtils.release(this.textView);
   }

   public TextViewHideListener(TextView textView) {
      this.textView = textView;
   }
}
