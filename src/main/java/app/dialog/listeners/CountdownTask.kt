package app.dialog.listeners

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import app.sign.model.DoublePointDetail
import java.util.TimerTask

class CountdownTask(
    val fragment: ObveVioFragment,
    var seconds: Int,
    val countdownText: TextView,
    val doublePointDetail: DoublePointDetail,
    val accessDoubleDes: TextView,
    val videoIcon: ImageView,
    val dialog: Dialog
) : TimerTask() {

    override fun run() {
        // Runs on the timer thread, so each tick moves to the UI thread. A detached fragment skips
        // the tick.
        fragment.activity?.runOnUiThread(CountdownTickRunnable3(this))
    }
}
