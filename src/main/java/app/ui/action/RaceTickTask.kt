/*
 * Countdown tick for the race popup, scheduled on a java.util.Timer. Its refs (countdown value,
 * text views, close icon, timer) are shared with the listeners that cancel it.
 */
package app.ui.action

import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.RaceActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class RaceTickTask(
    @JvmField val activityRef: Ref.ObjectRef<Any?>,
    @JvmField val countdown: Ref.IntRef,
    @JvmField val tvCountdownNum: Ref.ObjectRef<Any?>,
    @JvmField val detail: DoublePointDetail,
    @JvmField val tvButton: Ref.ObjectRef<Any?>,
    @JvmField val ivClose: Ref.ObjectRef<Any?>,
    @JvmField val timer: Ref.ObjectRef<Any?>
) : TimerTask() {
    /**
     * run executes on the Timer's background thread, so each tick is posted to the activity's UI
     * thread. RaceTickRunnable gets this task and can reach every ref.
     */
    override fun run() {
        (activityRef.element as RaceActivity).runOnUiThread(RaceTickRunnable(this))
    }
}
