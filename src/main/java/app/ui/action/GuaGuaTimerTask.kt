/*
 * Timer task for the GuaGuaActivity countdown. Each tick runs on the Timer's thread, so run only
 * posts a CountdownTask2 to the UI thread.
 */
package app.ui.action

import app.sign.model.DailyDoublePoint
import com.jalrarix.walke.view.activity.GuaGuaActivity
import kotlin.jvm.internal.Ref
import java.util.TimerTask

class GuaGuaTimerTask(
    @JvmField val activity: GuaGuaActivity,
    @JvmField val counter: Ref.IntRef,
    @JvmField val taskHolder: Ref.ObjectRef<*>,
    @JvmField val config: DailyDoublePoint,
    @JvmField val dialogHolder: Ref.ObjectRef<*>,
    @JvmField val extraHolder: Ref.ObjectRef<*>,
    @JvmField val extraHolder2: Ref.ObjectRef<*>,
) : TimerTask() {
    override fun run() {
        // CountdownTask2 gets this task to reach the shared counter, config and holders.
        activity.runOnUiThread(CountdownTask2(this@GuaGuaTimerTask))
    }
}
