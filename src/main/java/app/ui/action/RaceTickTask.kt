package app.ui.action

import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.RaceActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class RaceTickTask(
    val activityRef: Ref.ObjectRef<Any?>,
    val stepRef: Ref.IntRef,
    val holderRef: Ref.ObjectRef<Any?>,
    val doublePointDetail: DoublePointDetail,
    val timeRef: Ref.ObjectRef<Any?>,
    val dialogRef: Ref.ObjectRef<Any?>,
    val textRef: Ref.ObjectRef<Any?>
) : TimerTask() {
    /**
     * Timer runs this off the UI thread, so the race tick is posted to the activity's UI thread.
     */
    override fun run() {
        (activityRef.element as RaceActivity).runOnUiThread(RaceTickRunnable(this))
    }
}
