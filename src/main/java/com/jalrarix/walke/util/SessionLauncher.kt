package com.jalrarix.walke.util

import android.app.Activity
import com.umeng.analytics.MobclickAgent

/** Starts the analytics session of the signed-in user; run again when the user changes. */
object SessionLauncher {
    @JvmStatic
    fun start(activity: Activity, userId: Int) {
        MobclickAgent.onProfileSignIn(userId.toString())
    }
}
