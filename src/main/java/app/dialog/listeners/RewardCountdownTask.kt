package app.dialog.listeners

import app.sign.model.DoublePointDetail
import java.util.TimerTask
import kotlin.jvm.internal.Ref

// 定时任务：在主线程执行一次刷新
class RewardCountdownTask(
    val fragment: IdiomFragment,
    @JvmField val secondsRef: Ref.IntRef,
    @JvmField val timerRef: Ref.ObjectRef<*>,
    @JvmField val config: DoublePointDetail,
    @JvmField val taskRef: Ref.ObjectRef<*>,
    @JvmField val dialogRef: Ref.ObjectRef<*>,
    @JvmField val viewRef: Ref.ObjectRef<*>
) : TimerTask() {

    /**
     * TimerTask runs on the Timer's thread, so the tick is posted to the UI thread.
     * The tick is skipped if the fragment is detached.
     */
    override fun run() {
        fragment.activity?.runOnUiThread(CountdownTickRunnable2(this))
    }
}
