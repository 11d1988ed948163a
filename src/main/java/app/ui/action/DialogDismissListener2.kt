/*
 * When the dialog is dismissed, resets the TextView held in textRef; any other element type makes
 * the cast throw.
 */
package app.ui.action

import ads.mediation.TextViewUtils
import android.content.DialogInterface
import android.widget.TextView
import kotlin.jvm.internal.Ref

class DialogDismissListener2(
    @JvmField val textRef: Ref.ObjectRef<*>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        TextViewUtils.resetText(textRef.element as TextView)
    }
}
