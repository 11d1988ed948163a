/*
 * Shows a loaded TT splash in the container and wires its interaction listener. The fallback state
 * is shared through SplashAdLoader2's adShown, lastRequestTime, timeoutMillis and mainHandler. A
 * fallback request is only sent while adShown is false and the first request is still within
 * timeoutMillis. Sending it sets adShown, so repeated errors cannot start a second fallback until
 * a load clears the flag again.
 */
package app.ads

import android.widget.FrameLayout
import androidx.annotation.MainThread
import app.ad.callback.AdListener
import app.analytics.AppVersion
import app.sign.model.AdSlot2
import app.tracking.TrackingEventMapper
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.jalrarix.walke.MyApplication
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref

/**
 * Receives splash load callbacks. Errors and timeouts are written into the shared params map and
 * reported, then either start one fallback request or skip the splash.
 */
class SplashAdLoader(
    @JvmField val params: Ref.ObjectRef<HashMap<String, String>>,
    @JvmField val posId: String,
    val adSource: String,
    val index: Int,
    val container: FrameLayout?,
    @JvmField val callback: AdListener,
) : TTAdNative.SplashAdListener {
    @MainThread
    override fun onError(errorCode: Int, message: String?) {
        // A null message becomes "" so the error map never holds null.
        var msg = message
        if (null == msg) {
            msg = ""
        }
        reportError(errorCode.toString() + "", msg)
    }

    @MainThread
    override fun onSplashAdLoad(splashAD: TTSplashAd) {
        // Clearing the flag re-arms the fallback in reportError for this display.
        SplashAdLoader2.adShown = false
        val splashAdView = splashAD.splashView
        //将splashView 添加到View中
        container!!.removeAllViews()
        container.addView(splashAdView)
        splashAD.setSplashInteractionListener(SplashAdInteractionListener(this))
    }

    @MainThread
    override fun onTimeout() {
        // Timeouts are reported with code "0" and message "timeout".
        reportError("0", "timeout")
    }

    fun reportError(code: String, message: String) {
        params.element["action"] =
            TrackingEventMapper.getSplashActionCode(posId, TrackingEventMapper.splashError)
                .toString() + ""
        params.element["errorCode"] = code
        params.element["errorMsg"] = message
        MyApplication.appContext?.let { StatisticsReporter.reportEvent(it, params.element) }

        MobclickAgent.onEvent(MyApplication.appContext, "splash_error_tt", AppVersion.channel)
        if (!SplashAdLoader2.adShown) {
            // For example, if the first request went out 1200 ms ago and timeoutMillis is 3000, a
            // fallback is sent; at 3500 ms the splash is skipped instead.
            if (System.currentTimeMillis() - SplashAdLoader2.lastRequestTime < SplashAdLoader2.timeoutMillis) {
                // The fallback slot carries the failed code and message along with the same
                // container, posId and callback.
                val adSlot = AdSlot2(
                    SplashAdLoader2.defaultChannel, adSource, index.toString(),
                    -1, code, message, null, null, container, posId, null, null, callback
                )
                AdManager.dispatchAdRequest(adSlot)
                SplashAdLoader2.adShown = true
                // A SplashLoaderTimeoutRunnable for this loader is posted 3000 ms later on the
                // main handler.
                SplashAdLoader2.mainHandler.postDelayed(SplashLoaderTimeoutRunnable(this), 3000)
            } else {
                callback.onAdSkip()
            }
        }
    }
}
