package app.dialog.listeners

import android.app.Dialog
import android.widget.TextView
import app.sign.model.DoublePointInfo
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class CountdownTask2(
    val fragment: MainFragment,
    val secondsLeft: Ref.IntRef,
    val timerRef: Ref.ObjectRef<CountdownTask2>,
    val rewardData: DoublePointInfo?,
    val titleRef: Ref.ObjectRef<TextView>,
    val buttonRef: Ref.ObjectRef<TextView>,
    val dialogRef: Ref.ObjectRef<Dialog>
) : TimerTask() {
    /**
     * This runs on the Timer thread, so the tick is posted to the UI thread. It is skipped when
     * the fragment has no activity.
     */
    override fun run() {
        fragment.activity?.runOnUiThread(CountdownTicker2(this))
    }

}
