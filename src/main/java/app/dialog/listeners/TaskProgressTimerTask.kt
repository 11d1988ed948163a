/*
 * A TimerTask for MineFragment's popup countdown. On each tick it posts a CountdownTicker built
 * from itself to the activity's UI thread, and skips the tick when no activity is attached.
 * PopupCloseClickListener cancels it.
 */
package app.dialog.listeners

import android.widget.ImageView
import android.widget.TextView
import app.sign.model.DoublePointDetail
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class TaskProgressTimerTask(
    val fragment: MineFragment,
    @JvmField val secondsLeft: Ref.IntRef,
    @JvmField val titleView: TextView,
    @JvmField val rewardData: DoublePointDetail?,
    @JvmField val buttonView: TextView,
    @JvmField val iconView: ImageView,
    @JvmField val timerRef: Ref.ObjectRef<Timer>
) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread(CountdownTicker(this))
    }

}
