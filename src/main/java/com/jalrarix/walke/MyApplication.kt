package com.jalrarix.walke

import android.app.Application
import android.content.Context
import app.ads.UserSession

/**
 * The application. Its companion holds the app-wide state the screens read: the contexts, the
 * barrier-box counter (launchCount, also read as sotyCount), the skip-next-re-splash flag
 * (debugMode), the splash guard and the day's step target.
 */
class MyApplication : Application() {

    /** Cleared when the app comes back to the foreground (BackendChangeListener). */
    var adEnabled: Boolean = false

    /** The same counter as the companion's launchCount/sotyCount. */
    var launchCount: Int
        get() = sotyCount
        set(value) {
            sotyCount = value
        }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        context = applicationContext
    }

    /** Blocks the re-splash while the splash screen's ad is being set up. */
    class SplashGuard {
        @Volatile
        private var blocked = false

        fun isBlocked(): Boolean = blocked

        fun setBlocked(blocked: Boolean) {
            this.blocked = blocked
        }
    }

    /** The day's step target chosen on the home page. */
    class WalkData {
        private var stepTarget = 0

        fun getStepTarget(): Int = stepTarget

        fun setStepTarget(stepTarget: Int) {
            this.stepTarget = stepTarget
        }
    }

    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var context: Context? = null

        lateinit var instance: MyApplication

        /** The barrier-box progress (continuityNumber); launchCount is the same value. */
        @JvmField
        var sotyCount: Int = 0

        var launchCount: Int
            get() = sotyCount
            set(value) {
                sotyCount = value
            }

        /** When set, the next return to the foreground shows no splash ad, and the flag clears. */
        @JvmField
        var debugMode: Boolean = false

        /** False while MainActivity lives (cleared in its onCreate, set again in its onDestroy). */
        var isAgreementAccepted: Boolean = true

        val agreementAccepted: Boolean
            get() = isAgreementAccepted

        @JvmField
        val splashGuard = SplashGuard()

        @JvmField
        val walkData = WalkData()

        fun setAdInitialized(initialized: Boolean) {
            splashGuard.setBlocked(initialized)
        }

        @JvmStatic
        fun getAdEnabled(app: MyApplication): Boolean = app.adEnabled

        @JvmStatic
        fun setAdEnabled(app: MyApplication, enabled: Boolean) {
            app.adEnabled = enabled
        }

        fun getUserId(): String = UserSession.instance.getUserId()
    }
}
