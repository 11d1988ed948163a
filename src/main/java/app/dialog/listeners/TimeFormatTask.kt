/*
 * Timer-thread task that zero-pads the fragment's remaining timeSlot seconds into minute and
 * second strings and posts a CountdownRunnable to apply them on the main thread.
 */
package app.dialog.listeners

import android.widget.TextView
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * 倒计时时间格式化任务，在非 UI 线程中将剩余秒数格式化为 mm:ss 并交给 UI 线程更新
 */
internal class TimeFormatTask(
    val fragment: LuckyWheelFragment,
    val timeView: TextView
) : TimerTask() {

    override fun run() {
        val context = fragment.context ?: return

        // A missing luckState counts as 0, which sends the runnable into its end-of-countdown
        // branch.
        val totalSeconds = fragment.luckState?.timeSlot ?: 0
        val minutesRef = Ref.ObjectRef<String>().apply {
            element = (totalSeconds / 60).toString()
        }
        val secondsRef = Ref.ObjectRef<String>().apply {
            element = (totalSeconds % 60).toString()
        }
        // 125 seconds becomes "2" and "5", padded to 02:05.
        if (minutesRef.element.length == 1) minutesRef.element = "0${minutesRef.element}"
        if (secondsRef.element.length == 1) secondsRef.element = "0${secondsRef.element}"

        fragment.activity?.runOnUiThread(
            CountdownRunnable(this, totalSeconds, minutesRef, secondsRef, context)
        )
    }
}
