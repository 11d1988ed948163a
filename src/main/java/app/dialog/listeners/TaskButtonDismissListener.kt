/*
 * When a dialog is dismissed, stops the TextViewUtils animation on the referenced button text
 * view.
 */
package app.dialog.listeners

import android.content.DialogInterface
import android.widget.TextView
import ads.mediation.TextViewUtils
import kotlin.jvm.internal.Ref

class TaskButtonDismissListener(val textViewRef: Ref.ObjectRef<TextView>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        TextViewUtils.stopAnimation(textViewRef.element)
    }

}
