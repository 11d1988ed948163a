/*
 * Timer-thread task that posts each countdown tick to the main thread as CountdownTickRunnable,
 * passing itself so the runnable reaches its views and counter.
 */
package app.dialog.listeners

import android.widget.ImageView
import android.widget.TextView
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * 幸运转盘：倒计时定时任务
 *
 * 每次触发时切换到 UI 线程执行倒计时刷新。
 */
class LuckCountdownTask(
    @JvmField val fragment: LuckyWheelFragment,
    @JvmField val countRef: Ref.IntRef,
    @JvmField val minuteView: TextView,
    @JvmField val secondView: TextView,
    @JvmField val iconView: ImageView,
    @JvmField val timer: Timer
) : TimerTask() {

    override fun run() {
        // Ticks are skipped while the fragment has no activity.
        fragment.activity?.runOnUiThread(CountdownTickRunnable(this))
    }
}
