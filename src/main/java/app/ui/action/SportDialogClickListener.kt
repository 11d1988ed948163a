/*
 * Closes the sport dialog on click. It cancels the timeout task and its Timer, then dismisses the
 * dialog. Next it asks for an interstitial, either right away or one second later.
 */
package app.ui.action

import android.app.Dialog
import android.view.View
import com.jalrarix.walke.view.activity.SportActivity
import kotlin.jvm.internal.Ref
import java.util.Timer

class SportDialogClickListener(
    @JvmField val activity: SportActivity,
    @JvmField val timeoutTask: SportTickTask,
    @JvmField val timerHolder: Ref.ObjectRef<Timer>,
    @JvmField val dialog: Dialog,
    @JvmField val delayedClose: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        timeoutTask.cancel()
        timerHolder.element.cancel()
        dialog.dismiss()
        if (delayedClose) {
            // The delay goes through the activity's main handler, and InsertAdRequestRunnable gets
            // this listener to reach the activity.
            activity.mainHandler.postDelayed(InsertAdRequestRunnable(this), 1000)
        } else {
            activity.closePopShowInsertAd()
        }
    }
}
