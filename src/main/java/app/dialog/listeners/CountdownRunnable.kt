/*
 * Applies one countdown tick on the main thread: while seconds remain it shows the mm:ss text
 * TimeFormatTask prepared and decrements the shared timeSlot; at zero it switches the luck label
 * to its watch-video state and stops the timers.
 */
package app.dialog.listeners

import android.content.Context
import com.csxx.walker.R
import kotlin.jvm.internal.Ref

/**
 * 倒计时更新 UI 线程任务，在主线程中递减倒计时并更新文本
 */
internal class CountdownRunnable(
    val task: TimeFormatTask,
    val totalSeconds: Int,
    val minutesRef: Ref.ObjectRef<String>,
    val secondsRef: Ref.ObjectRef<String>,
    val tickContext: Context
) : Runnable {

    override fun run() {
        // A missing luckState skips the tick entirely.
        val state = task.fragment.luckState ?: return
        if (totalSeconds > 0) {
            // The text shown predates this decrement: a timeSlot of 65 displays 01:05 and leaves
            // 64.
            state.timeSlot--
            val minutesText = minutesRef.element
            val secondsText = secondsRef.element
            task.timeView.text = "${minutesText}:$secondsText"
        } else {
            val drawable = tickContext.resources.getDrawable(R.drawable.icon_luck_watch_video)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            task.fragment.luckNumView
                .setCompoundDrawables(drawable, null, null, null)
            val luckState = task.fragment.luckState
            if (luckState != null) {
                luckState.remainNumber = 0
            }
            task.fragment.luckNumView
                .setText("获取次数")
            task.fragment.cancelTimers()
        }
    }
}
