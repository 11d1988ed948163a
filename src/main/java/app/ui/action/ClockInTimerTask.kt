package app.ui.action

import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.ClockInActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class ClockInTimerTask(
    val activity: ClockInActivity,
    val elapsedSeconds: Ref.IntRef,
    val dialogRef: Ref.ObjectRef<*>,
    val settings: DoublePointDetail,
    val textRef: Ref.ObjectRef<*>,
    val adRef: Ref.ObjectRef<*>,
    val timerRef: Ref.ObjectRef<*>
) : TimerTask() {
    /**
     * TimerTask runs on the timer's own thread, so the tick is posted to the UI thread before
     * views are touched.
     */
    override fun run() {
        activity.runOnUiThread(CountdownTickTask(this))
    }
}
