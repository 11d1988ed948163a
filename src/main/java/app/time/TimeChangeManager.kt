/*
 * Registers one shared broadcast receiver for date-change, minute-tick and time-set broadcasts. It
 * forwards tick and date events to registered listeners through notifyTimeTick and
 * notifyDateChanged. The receiver instance is created once and reused, so register and unregister
 * act on the same object.
 */
package app.time

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.analytics.UmengReporter
import com.jallenia.broadcast.TimeChangeBroadcastReceiver

/**
 * 时间变化管理器
 * 用于监听系统时间变化、时间刻度和日期变化的应用内管理器
 */
object TimeChangeManager {

    // 时间变化广播接收器
    private var receiver: TimeChangeBroadcastReceiver? = null

    // 监听器列表
    private val listeners = mutableListOf<TimeChangeListener?>()

    /**
     * 时间变化监听器接口
     */
    interface TimeChangeListener {
        /**
         * 时间刻度变化（每分钟触发一次）
         */
        fun onTimeTick()

        /**
         * 日期变化（每天触发一次）
         */
        fun onDateChanged()
    }

    /**
     * 注册时间变化广播接收器
     * @param context 上下文
     */
    fun registerTimeReceiver(context: Context) {
        val intentFilter = IntentFilter().apply {
            // 监听日期变化
            addAction(Intent.ACTION_DATE_CHANGED)
            // 监听时间刻度（每分钟一次）
            addAction(Intent.ACTION_TIME_TICK)
            // 监听时间设置变化
            addAction(Intent.ACTION_TIME_CHANGED)
        }

        // 仅创建一次接收器
        if (receiver == null) {
            // Keeping a single instance lets unregisterTimeReceiver remove the receiver that was
            // registered.
            receiver = TimeChangeBroadcastReceiver()
        }

        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, which is why a
        // manifest receiver would not work here.
        context.registerReceiver(receiver, intentFilter)
    }

    /**
     * 注销时间变化广播接收器
     * @param context 上下文
     */
    fun unregisterTimeReceiver(context: Context) {
        // Unregistering a receiver that is not registered throws. That exception is caught and
        // reported, and the instance is kept for reuse.
        try {
            receiver?.let {
                context.unregisterReceiver(it)
            }
        } catch (e: Exception) {
            UmengReporter.INSTANCE.reportError(e)
        }
    }

    /**
     * 添加时间变化监听器
     * @param listener 监听器实例
     */
    fun addListener(listener: TimeChangeListener) {
        // There is no duplicate check, so a listener added twice is notified twice. Each
        // removeListener call removes only one occurrence.
        listeners.add(listener)
    }

    /**
     * 移除时间变化监听器
     * @param listener 监听器实例
     */
    fun removeListener(listener: TimeChangeListener) {
        listeners.remove(listener)
    }

    /**
     * 通知所有监听器时间刻度变化
     */
    internal fun notifyTimeTick() {
        // The list is iterated directly, so listeners must not add or remove listeners from inside
        // these callbacks.
        listeners.forEach { it?.onTimeTick() }
    }

    /**
     * 通知所有监听器日期变化
     */
    internal fun notifyDateChanged() {
        listeners.forEach { it?.onDateChanged() }
    }
}
