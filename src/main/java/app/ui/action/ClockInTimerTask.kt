package app.ui.action

import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.ClockInActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class ClockInTimerTask(
    val activity: ClockInActivity,
    val Elapsed: Ref.IntRef,
    val countdownNumView: Ref.ObjectRef<*>,
    val Settings: DoublePointDetail,
    val buttonView: Ref.ObjectRef<*>,
    val closeView: Ref.ObjectRef<*>,
    val timer: Ref.ObjectRef<*>
) : TimerTask() {
    /**
     * TimerTask runs on the timer's own thread, so the tick is posted to the UI thread before
     * views are touched.
     */
    override fun run() {
        activity.runOnUiThread(CountdownTickTask(this))
    }
}
