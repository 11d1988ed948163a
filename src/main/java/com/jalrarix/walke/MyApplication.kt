package com.jalrarix.walke

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ads.mediation.ActivityStack
import app.ad.sdk.AdCoreConfig
import app.ad.sdk.AdSdkConfig
import app.ad.sdk.AdSdkInitializer
import app.analytics.AppVersion
import app.analytics.UmengReporter
import app.ads.CoralAdManager
import app.game.config.ChannelConfig
import app.obvevio.AppCreateCallback
import app.ads.UserSession
import com.csxx.walker.R
import com.jallenia.ad.AdSdkType
import com.umeng.commonsdk.UMConfigure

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
        // Channel and version first: the ad code-id maps and the AdShowConfig key read them
        AppVersion.logVersionInfo(this)
        UMConfigure.preInit(this, UMENG_APP_KEY, AppVersion.channel)
        UmengReporter.INSTANCE.initialize(this, UMENG_APP_KEY, AppVersion.channel, 1, "", false)
        // TT starts in SplashActivity (PangolinInitCallback), OneWay in MainFragment
        AdSdkInitializer.initialize(
            this,
            AdCoreConfig(
                getString(R.string.app_name),
                arrayListOf(
                    AdSdkConfig(AdSdkType.BDAd, "YOUR_BD_APP_ID"),
                    AdSdkConfig(AdSdkType.GDT, "YOUR_GDT_APP_ID"),
                    AdSdkConfig(AdSdkType.TUIA, "")
                )
            ),
            ChannelConfig(AppVersion.channel)
        )
        CoralAdManager.initEngine(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityStack.INSTANCE.register(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityStack.INSTANCE.unregister(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // Foreground/background hooks: re-splash after 15 s away, backendChange reports
        registerActivityLifecycleCallbacks(AppCreateCallback(this))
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
        /** The analytics app key is not in the tree. */
        const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"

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
