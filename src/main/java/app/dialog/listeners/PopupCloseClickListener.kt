/*
 * Closes a MineFragment popup by cancelling its countdown task and Timer, then dismissing the
 * dialog. It then either posts InsertAdRunnable on the main handler after 1000 ms or calls
 * closePopShowInsertAd at once.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import java.util.Timer
import kotlin.jvm.internal.Ref

class PopupCloseClickListener(
    @JvmField val fragment: MineFragment,
    val countdownTask: TaskProgressTimerTask,
    val timerRef: Ref.ObjectRef<Timer>,
    @JvmField val dialog: Dialog,
    val showRewardAd: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        countdownTask.cancel();
        timerRef.element.cancel()
        dialog.dismiss()
        if (showRewardAd) {
            fragment.mainHandler.postDelayed(InsertAdRunnable(this), 1000)
        } else{
            fragment.closePopShowInsertAd()
        }
    }
}
