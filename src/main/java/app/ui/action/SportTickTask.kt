/*
 * Countdown tick for the sport popup, run by a java.util.Timer. It holds the remaining seconds,
 * the views it updates and the Timer ref, so each tick can change the UI and stop its own timer.
 */
package app.ui.action

import android.widget.ImageView
import android.widget.TextView
import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.SportActivity
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class SportTickTask(
    @JvmField val activity: SportActivity,
    @JvmField val remainingSeconds: Ref.IntRef,
    @JvmField val countdownNumView: TextView,
    @JvmField val doublePointDetail: DoublePointDetail,
    @JvmField val buttonView: TextView,
    @JvmField val closeIconView: ImageView,
    @JvmField val timerRef: Ref.ObjectRef<Timer>
) : TimerTask() {
    /**
     * Timer threads cannot touch views, so the tick is moved to the UI thread.
     * CountdownTickRunnable gets this task for access to every field.
     */
    override fun run() {
        activity.runOnUiThread(CountdownTickRunnable(this))
    }
}
