/*
 * Restores the countdown TextView through TextViewUtils when the race dialog is dismissed. The ref
 * must hold a TextView by then, or the cast fails.
 */
package app.ui.action

import android.content.DialogInterface
import android.widget.TextView
import ads.mediation.TextViewUtils
import kotlin.jvm.internal.Ref

class RaceDismissListener(
    @JvmField val textRef: Ref.ObjectRef<Any?>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        TextViewUtils.resetText(textRef.element as TextView)
    }
}
