/*
 * A timer task that, on each run, posts CountdownTickTask(this) to the activity's UI thread; its
 * refs let that tick reach the shared counter, timer, dialog, view and task.
 */
package app.dialog.listeners

import androidx.fragment.app.FragmentActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * 定时任务：在主线程做 UI 更新。
 */
class UiTimeoutTask(
    @JvmField val fragment: ObveVioFragment,
    val activity: FragmentActivity,
    @JvmField val counterRef: Ref.IntRef,
    @JvmField val timerRef: Ref.ObjectRef<*>,
    @JvmField val dialogRef: Ref.ObjectRef<*>,
    @JvmField val viewRef: Ref.ObjectRef<*>,
    @JvmField val taskRef: Ref.ObjectRef<*>
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(CountdownTickTask(this))
    }
}
