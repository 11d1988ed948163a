/*
 * Timer task that drives a countdown. Each run hands CountdownTickRunnable3 this task, so it can
 * reach the mutable seconds and the views on the UI thread. A run is skipped when the fragment has
 * no activity.
 */
package app.dialog.listeners

import android.widget.ImageView
import android.widget.TextView
import app.sign.model.DoublePointDetail
import java.util.Timer
import java.util.TimerTask

class CountdownTask(
    @JvmField val fragment: ObveVioFragment,
    @JvmField var seconds: Int,
    @JvmField val countdownText: TextView,
    @JvmField val doublePointDetail: DoublePointDetail,
    @JvmField val accessDoubleDes: TextView,
    @JvmField val videoIcon: ImageView,
    @JvmField val timer: Timer
) : TimerTask() {

    override fun run() {
        fragment.activity?.runOnUiThread(CountdownTickRunnable3(this))
    }
}
