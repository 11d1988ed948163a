/*
 * Stops the TextViewUtils animation on dismissal, reading the TextView from the Ref only then, so
 * the Ref may be filled after construction.
 */
package app.dialog.listeners

import android.content.DialogInterface
import android.widget.TextView
import ads.mediation.TextViewUtils
import kotlin.jvm.internal.Ref

class ClearTextOnDismissListener2(val textViewRef: Ref.ObjectRef<*>) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        TextViewUtils.stopAnimation(textViewRef.element as TextView)

    }
}
