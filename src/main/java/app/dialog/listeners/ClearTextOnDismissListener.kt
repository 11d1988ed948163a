/*
 * When the dialog is dismissed, stops the TextViewUtils animation on a text view held in a Ref.
 */
package app.dialog.listeners

import android.content.DialogInterface
import android.widget.TextView
import ads.mediation.TextViewUtils
import kotlin.jvm.internal.Ref

class ClearTextOnDismissListener(val textViewRef: Ref.ObjectRef<*>) : DialogInterface.OnDismissListener {
    /**
     * Wraps a plain TextView in a new Ref, so callers that have no Ref holder can still use this
     * listener.
     */
    constructor(textView: TextView) : this(Ref.ObjectRef<TextView>().also { it.element = textView })

    override fun onDismiss(dialogInterface: DialogInterface) {

        TextViewUtils.stopAnimation(textViewRef.element as TextView)

    }
}
