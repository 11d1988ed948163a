package app.ui.action

import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.RaceActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class RaceTickTask(
    val activityRef: Ref.ObjectRef<Any?>,
    val countdown: Ref.IntRef,
    val tvCountdownNum: Ref.ObjectRef<Any?>,
    val detail: DoublePointDetail,
    val tvButton: Ref.ObjectRef<Any?>,
    val ivClose: Ref.ObjectRef<Any?>,
    val timer: Ref.ObjectRef<Any?>
) : TimerTask() {
    /**
     * Timer runs this off the UI thread, so the race tick is posted to the activity's UI thread.
     */
    override fun run() {
        (activityRef.element as RaceActivity).runOnUiThread(RaceTickRunnable(this))
    }
}
