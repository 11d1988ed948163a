/*
 * Closes a countdown dialog: it cancels the task and timer, dismisses the dialog, then calls
 * closePopShowInsertAd on MainFragment.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import java.util.Timer
import kotlin.jvm.internal.Ref

class CancelTimerClickListener(
    val fragment: MainFragment,
    val adTaskRef: Ref.ObjectRef<*>,
    val timerRef: Ref.ObjectRef<*>,
    val dialog: Dialog,
) : View.OnClickListener {
    /**
     * The refs must hold a CountdownTask2 and a Timer, or the casts below throw.
     */
    override fun onClick(v: View?) {
        // 取消计时并关闭弹窗
        (adTaskRef?.element as CountdownTask2).cancel()
        (timerRef?.element as Timer).cancel()
        dialog.dismiss()
        // 交给 Fragment 去统一处理
        fragment.closePopShowInsertAd()
    }

}
