package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.widget.FrameLayout
import app.ad.sdk.AdGlobalState
import app.ad.sdk.TTAdInitializer
import app.ads.AdManager
import app.ads.LoginManager
import app.ads.StatisticsReporter
import app.obvevio.PangolinInitCallback
import app.tracking.TrackingEventMapper as TrackingRequest
import app.ui.action.LoginCallbacks
import app.ui.action.LoginFailDialogTask
import app.ui.action.MainLaunchTask
import app.ui.action.SplashAdListener2
import app.ui.action.SplashTimerTask
import app.ui.action.SplashTrackingTask
import ads.mediation.LoadingDialogHelper as LottieLoadingDialogHelper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.csxx.walker.R
import com.jallenia.tracking.enums.LaunchActionEnum
import com.jalrarix.walke.base.BaseActivity
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Launch screen. Waits for the network, fetches the app config, initializes the ad SDK, registers
 * a guest (or offers a retry dialog when that fails), shows the splash ad and then opens
 * MainActivity.
 */
class SplashActivity : BaseActivity() {

    /** Time of the last retry-dialog tap; taps within a second of it are ignored. */
    var startTime: Long = 0

    /** Polls the network until it is up (SplashTimerTask). */
    var networkTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        report(TrackingRequest.systemAction, LaunchActionEnum.start)
        LottieLoadingDialogHelper.showLoadingDialog(this, "加载中")
        val dialogRef = Ref.ObjectRef<Any?>()
        dialogRef.element = this
        networkTimer = Timer()
        networkTimer!!.schedule(SplashTimerTask(this, Ref.BooleanRef(), dialogRef), 0, 500)
    }

    override fun onDestroy() {
        networkTimer?.cancel()
        super.onDestroy()
    }

    private fun report(actionType: String, action: LaunchActionEnum): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["actionType"] = actionType
        params["category"] = TrackingRequest.launchCategory
        params["action"] = action.code.toString()
        StatisticsReporter.reportEvent(applicationContext, params)
        return params
    }

    private fun pangolinConfig(): TTAdConfig = TTAdConfig.Builder()
        .appId("YOUR_PANGOLIN_APP_ID")
        .useTextureView(true)
        .appName(getString(R.string.app_name))
        .titleBarTheme(1)
        .allowShowNotify(true)
        .allowShowPageWhenScreenLock(true)
        .directDownloadNetworkType(4, 5, 3, 2, 1)
        .supportMultiProcess(false)
        .build()

    /** First ad SDK init; its outcome is reported by PangolinInitCallback. */
    private fun initSdk() {
        val params = Ref.ObjectRef<HashMap<String, String>>()
        params.element = report(TrackingRequest.systemAction, LaunchActionEnum.firstInitPangolin)
        TTAdSdk.init(applicationContext, pangolinConfig(), PangolinInitCallback(params))
    }

    /** Second ad SDK init, for when the first has not succeeded yet. */
    private fun initSdk2() {
        if (!AdGlobalState.sdkInitialized) {
            report(TrackingRequest.systemAction, LaunchActionEnum.secondInitPangolin)
            TTAdSdk.init(
                applicationContext, pangolinConfig(),
                TTAdInitializer("YOUR_PANGOLIN_APP_ID", getString(R.string.app_name), applicationContext)
            )
        }
    }

    /** Registers a guest; on success the splash ad follows, on failure the retry dialog shows. */
    private fun doRegister() {
        runWithLoginCheck({
            report(TrackingRequest.systemAction, LaunchActionEnum.registerSuccess)
            findViewById<FrameLayout>(R.id.splashAdContainer).postDelayed(SplashTrackingTask(this), 1000)
        }, {
            LottieLoadingDialogHelper.dismissLoadingDialog()
            val paramsRef = Ref.ObjectRef<HashMap<String, String>>()
            paramsRef.element = report(TrackingRequest.systemAction, LaunchActionEnum.popRegisterDialog)
            val trackingRef = Ref.ObjectRef<SplashActivity>()
            trackingRef.element = this
            LoginFailDialogTask(this, paramsRef, trackingRef).run()
        })
    }

    /** Logs in as a guest; both outcomes run on the UI thread. */
    fun runWithLoginCheck(ok: () -> Unit, fail: () -> Unit) {
        LoginManager.login(LoginCallbacks({ runOnUiThread { ok() } }, { runOnUiThread { fail() } }))
    }

    /** Shows the splash ad; skipping it (or its failure) opens the main screen. */
    fun loadSplashAd() {
        AdManager.loadSplashAd(
            "1",
            UUID.randomUUID().toString(),
            findViewById(R.id.splashAdContainer),
            SplashAdListener2(this),
            TrackingRequest.launchCategory
        )
    }

    private fun jumpToNext() {
        runOnUiThread(MainLaunchTask(this))
    }

    fun goToMainOnUiThread() {
        runOnUiThread(MainLaunchTask(this))
    }

    companion object {
        @JvmStatic
        fun initSdk(activity: SplashActivity) = activity.initSdk()

        @JvmStatic
        fun initSdk2(activity: SplashActivity) = activity.initSdk2()

        @JvmStatic
        fun doRegister(activity: SplashActivity) = activity.doRegister()

        @JvmStatic
        fun jumpToNext(activity: SplashActivity) = activity.jumpToNext()

        @JvmStatic
        fun loadSplashAd(activity: SplashActivity) = activity.loadSplashAd()

        @JvmStatic
        fun goToMain(activity: SplashActivity) = activity.goToMainOnUiThread()

        @JvmStatic
        fun getStartTime(activity: SplashActivity): Long = activity.startTime

        @JvmStatic
        fun setStartTime(activity: SplashActivity, time: Long) {
            activity.startTime = time
        }

        @JvmStatic
        fun runWithLoginCheck(activity: SplashActivity, ok: () -> Unit, fail: () -> Unit) =
            activity.runWithLoginCheck(ok, fail)
    }
}
