/*
 * Treats a manual clock change like a minute tick, so both reach the same TimeChangeManager call;
 * any other action matches no branch and does nothing.
 */
package com.jallenia.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.time.TimeChangeManager

/**
 * 时间变化广播接收器：把系统的时间刻度和日期变化转给 TimeChangeManager
 */
class TimeChangeBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_TIME_TICK, Intent.ACTION_TIME_CHANGED -> TimeChangeManager.notifyTimeTick()
            Intent.ACTION_DATE_CHANGED -> TimeChangeManager.notifyDateChanged()
        }
    }
}
