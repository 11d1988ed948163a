package app.ui.action

import android.widget.ImageView
import android.widget.TextView
import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.SportActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class SportTickTask(
    @JvmField val activity: SportActivity,
    @JvmField val countRef: Ref.IntRef,
    @JvmField val timeView: TextView,
    @JvmField val doublePointDetail: DoublePointDetail,
    @JvmField val labelView: TextView,
    @JvmField val imageView: ImageView,
    @JvmField val holderRef: Ref.ObjectRef<Any?>
) : TimerTask() {
    /**
     * Timer calls run() on its own background thread, so the tick that touches views is posted to
     * the UI thread.
     */
    override fun run() {
        activity.runOnUiThread(CountdownTickRunnable(this))
    }
}
