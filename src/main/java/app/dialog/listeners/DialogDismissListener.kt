/*
 * When the dialog is dismissed, stops the animation on whatever TextView the ref holds at that
 * moment.
 */
package app.dialog.listeners

import android.content.DialogInterface
import android.widget.TextView
import ads.mediation.TextViewUtils
import kotlin.jvm.internal.Ref

class DialogDismissListener(
    val textViewRef: Ref.ObjectRef<TextView>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        TextViewUtils.stopAnimation(textViewRef.element)
    }
}
