package app.dialog.listeners

import android.widget.ImageView
import android.widget.TextView
import app.sign.model.DoublePointDetail
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class TaskProgressTimerTask(
    val fragment: MineFragment,
    val secondsLeft: Ref.IntRef,
    val titleView: TextView,
    val rewardData: DoublePointDetail?,
    val buttonView: TextView,
    val iconView: ImageView,
    val timerRef: Ref.ObjectRef<TaskProgressTimerTask?>
) : TimerTask() {
    /**
     * This runs on the Timer thread, so the tick is posted to the UI thread. It is skipped when
     * the fragment has no activity.
     */
    override fun run() {
        fragment.activity?.runOnUiThread(CountdownTicker(this))
    }

}
