package app.ui.action

import android.widget.ImageView
import android.widget.TextView
import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.SportActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class SportTickTask(
    val activity: SportActivity,
    val countRef: Ref.IntRef,
    val timeView: TextView,
    val doublePointDetail: DoublePointDetail,
    val labelView: TextView,
    val imageView: ImageView,
    val holderRef: Ref.ObjectRef<Any?>
) : TimerTask() {
    /**
     * Timer calls run() on its own background thread, so the tick that touches views is posted to
     * the UI thread.
     */
    override fun run() {
        activity.runOnUiThread(CountdownTickRunnable(this))
    }
}
