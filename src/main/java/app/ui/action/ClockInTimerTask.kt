/*
 * Timer task whose every run posts a CountdownTickTask wrapping itself, handing over the activity
 * and the shared refs it carries.
 */
package app.ui.action

import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.ClockInActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class ClockInTimerTask(
    @JvmField val activity: ClockInActivity,
    @JvmField val Elapsed: Ref.IntRef,
    @JvmField val countdownNumView: Ref.ObjectRef<*>,
    @JvmField val Settings: DoublePointDetail,
    @JvmField val buttonView: Ref.ObjectRef<*>,
    @JvmField val closeView: Ref.ObjectRef<*>,
    @JvmField val timer: Ref.ObjectRef<*>
) : TimerTask() {
    override fun run() {
        // TimerTask.run executes on the timer's background thread, and views may only be touched
        // on the UI thread.
        activity.runOnUiThread(CountdownTickTask(this))
    }
}
