package app.dialog.listeners

import app.sign.model.DoublePointDetail
import java.util.TimerTask
import kotlin.jvm.internal.Ref

// 定时任务：在主线程执行一次刷新
class RewardCountdownTask(
    val fragment: IdiomFragment,
    val secondsRef: Ref.IntRef,
    val timerRef: Ref.ObjectRef<*>,
    val config: DoublePointDetail,
    val taskRef: Ref.ObjectRef<*>,
    val dialogRef: Ref.ObjectRef<*>,
    val viewRef: Ref.ObjectRef<*>
) : TimerTask() {

    /**
     * TimerTask runs on the Timer's thread, so the tick is posted to the UI thread.
     * requireActivity throws if the fragment is detached.
     */
    override fun run() {
        fragment.requireActivity().runOnUiThread(CountdownTickRunnable2(this))
    }
}
