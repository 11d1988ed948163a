package app.ui.action

import android.app.Dialog
import android.view.View
import com.jalrarix.walke.view.activity.SportActivity
import kotlin.jvm.internal.Ref
import java.util.Timer

class SportDialogClickListener(
    val activity: SportActivity,
    val timeoutTask: SportTickTask,
    val timerHolder: Ref.ObjectRef<Timer>,
    val dialog: Dialog,
    val delayedClose: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The timeout task and timer stop first so they cannot fire after the dialog is gone.
        timeoutTask.cancel()
        timerHolder.element.cancel()
        dialog.dismiss()
        if (delayedClose) {
            // The insert ad is requested one second after dismissal.
            activity.mainHandler.postDelayed(InsertAdRequestRunnable(this), 1000)
        } else {
            activity.closePopShowInsertAd()
        }
    }
}
