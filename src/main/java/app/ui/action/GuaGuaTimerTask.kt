package app.ui.action

import app.sign.model.DailyDoublePoint
import com.jalrarix.walke.view.activity.GuaGuaActivity
import kotlin.jvm.internal.Ref
import java.util.TimerTask

class GuaGuaTimerTask(
    val activity: GuaGuaActivity,
    val counter: Ref.IntRef,
    val taskHolder: Ref.ObjectRef<*>,
    val config: DailyDoublePoint,
    val dialogHolder: Ref.ObjectRef<*>,
    val extraHolder: Ref.ObjectRef<*>,
    val extraHolder2: Ref.ObjectRef<*>,
) : TimerTask() {
    /**
     * Runs on the Timer's thread, so the countdown step is posted to the UI thread to touch views.
     */
    override fun run() {
        activity.runOnUiThread(CountdownTask2(this@GuaGuaTimerTask))
    }
}
