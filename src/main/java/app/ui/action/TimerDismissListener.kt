/*
 * When a dialog is dismissed, stops its countdown by cancelling the task and Timer, clears both
 * refs, and resets the countdown text.
 */
package app.ui.action

import android.content.DialogInterface
import android.widget.TextView
import ads.mediation.TextViewUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class TimerDismissListener(
    @JvmField val taskRef: Ref.ObjectRef<Any?>,
    @JvmField val timerRef: Ref.ObjectRef<Any?>,
    @JvmField val textRef: Ref.ObjectRef<Any?>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        (taskRef.element as TimerTask?)?.cancel()
        (timerRef.element as Timer?)?.cancel()
        // Clearing the refs means later safe-cast calls on them see null and skip cancelling.
        // Timer.cancel is harmless to repeat anyway.
        taskRef.element = null
        timerRef.element = null
        TextViewUtils.resetText(textRef.element as TextView)
    }
}
