package app.main.core.util

import ads.mediation.PrefsHelper
import app.ads.UserSession
import com.jalrarix.walke.MyApplication

/**
 * The new user's wait before the first 0.3元 withdrawal (home tab timer row, withdraw screen).
 * The wait starts the first time it is asked about on this install; its start is kept in prefs so
 * it runs on across launches.
 */
object CountdownHelper {

    private const val KEY_START = "withdraw_countdown_start"

    /** Length of the wait, in ms. */
    const val WAIT_MILLIS = 30 * 60 * 1000L

    private fun startTime(): Long {
        val context = MyApplication.context!!
        var start = PrefsHelper.getLong2(context, KEY_START)
        if (start == 0L) {
            start = System.currentTimeMillis()
            PrefsHelper.putLong(context, KEY_START, start)
        }
        return start
    }

    /** Milliseconds left of the wait; 0 once it is over. */
    fun getRemainTime(): Long {
        val left = startTime() + WAIT_MILLIS - System.currentTimeMillis()
        return if (left > 0L) left else 0L
    }

    fun isFinished(): Boolean = getRemainTime() == 0L

    /** The timer row is for new users only. */
    fun isShowTimer(): Boolean = UserSession.instance.isNewUser
}
