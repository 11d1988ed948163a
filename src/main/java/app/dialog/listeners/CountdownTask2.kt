/*
 * A TimerTask that, on each tick, posts a CountdownTicker2 built from itself onto the UI thread of
 * the fragment's activity. Its fields carry the counter, views, reward data and timer on to that
 * ticker.
 */
package app.dialog.listeners

import android.widget.ImageView
import android.widget.TextView
import app.sign.model.DoublePointInfo
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class CountdownTask2(
    val fragment: MainFragment,
    @JvmField val secondsLeft: Ref.IntRef,
    @JvmField val timerRef: Ref.ObjectRef<TextView>,
    @JvmField val rewardData: DoublePointInfo?,
    @JvmField val titleRef: Ref.ObjectRef<TextView>,
    @JvmField val buttonRef: Ref.ObjectRef<ImageView>,
    @JvmField val dialogRef: Ref.ObjectRef<Timer>
) : TimerTask() {
    override fun run() {
        // run executes on the Timer's background thread, so the view work is posted to the UI
        // thread; when the fragment has no activity, the tick is skipped.
        fragment.activity?.runOnUiThread(CountdownTicker2(this))
    }

}
