/*
 * Receives GDT splash SDK callbacks, reports each one through the shared `params` map and Umeng,
 * and forwards them to the app's `AdListener`. The dismiss and tick callbacks share the
 * `skipNotified` flag, so between them they call `onAdSkip` at most once. Errors go through
 * `reportError`, which reads and writes static state in `SplashAdLoader2` (`adShown`,
 * `lastRequestTime`, `timeoutMillis`). It uses that state to choose between skipping the splash
 * and requesting a fallback ad.
 */
package app.ads

import android.widget.FrameLayout
import com.jalrarix.walke.MyApplication
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent
import app.ad.callback.AdListener
import app.analytics.AppVersion
import app.sign.model.AdSlot2 as AdSlot
import app.tracking.TrackingEventMapper as TrackingRequest
import kotlin.jvm.internal.Ref

class GdtSplashAdListener(
    private val params: Ref.ObjectRef<HashMap<String, String>>,
    private val adId: String,
    private val slotId: String,
    private val index: Int,
    private val container: FrameLayout,
    @JvmField val callback: AdListener
) : SplashADListener {
    /**
     * Read and set only by `onADDismissed` and `onADTick`; the skip path in `reportError` neither
     * checks nor sets it.
     */
    private var skipNotified = false

    /**
     * The skip event is reported on every dismissal, even when `onAdSkip` has already been called
     * from a tick.
     */
    override fun onADDismissed() {
        params.element["action"] =
            TrackingRequest.getSplashActionCode(adId, TrackingRequest.splashSkip).toString()
        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(it, params.element)
        }
        if (!skipNotified) {
            skipNotified = true
            callback.onAdSkip()
        }
    }

    override fun onNoAD(error: AdError?) {
        // The SDK error code and message are reported, with code "0" and message "noad" when
        // the SDK gives none.
        reportError((error?.errorCode ?: 0).toString(), error?.errorMsg ?: "noad")
    }

    override fun onADPresent() {
    }

    /**
     * A click is reported and forwarded immediately; nothing guards against repeated clicks.
     */
    override fun onADClicked() {
        params.element["action"] =
            TrackingRequest.getSplashActionCode(adId, TrackingRequest.splashClick).toString()
        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(
                it,
                params.element
            )
        }
        MobclickAgent.onEvent(
            MyApplication.appContext,
            "splash_click_gdt",
            AppVersion.channel
        )
        callback.onAdClick()
    }

    override fun onADTick(remainingMillis: Long) {
        // Only the first tick that reports under 1000 ms calls onAdSkip.
        if (remainingMillis < 1000 && !skipNotified) {
            // The flag is set before the callback. For example, ticks of 1500, 900 and 400 ms call
            // `onAdSkip` once, at 900, and a later dismissal does not call it again.
            skipNotified = true
            callback.onAdSkip()
        }
    }

    override fun onADExposure() {
        params.element["action"] =
            TrackingRequest.getSplashActionCode(adId, TrackingRequest.splashShow).toString()
        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(
                it,
                params.element
            )
        }
        // Setting adShown keeps a later error in reportError from running the fallback.
        SplashAdLoader2.adShown = true
        MobclickAgent.onEvent(
            MyApplication.appContext,
            "splash_show_gdt",
            AppVersion.channel
        )
        callback.onAdShow()
    }

    override fun onADLoaded(expireTime: Long) {

    }

    /**
     * Records the error action, code and message in the shared map, and these keys stay there for
     * later reports. Whether it then skips or falls back depends on `SplashAdLoader2` state.
     */
    fun reportError(errorCode:String,errorMsg:String){
        params.element["action"] =
            TrackingRequest.getSplashActionCode(adId, TrackingRequest.splashError).toString()
        params.element["errorCode"] = errorCode
        params.element["errorMsg"] = errorMsg

        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(
                it,
                params.element
            )
        }
        MobclickAgent.onEvent(
            MyApplication.appContext,
            "splash_error_gdt",
            AppVersion.channel
        )
        // Once an ad has been exposed, or a fallback already dispatched, an error is only
        // reported.
        if (!SplashAdLoader2.adShown) {
            val currentTime = System.currentTimeMillis()
            // Elapsed time is measured from `SplashAdLoader2.lastRequestTime`. For example, with a
            // request at 0 and a 3000 ms timeout, an error at 3200 ms skips, while one at 2500 ms
            // falls back.
            if (currentTime - SplashAdLoader2.lastRequestTime >= SplashAdLoader2.timeoutMillis) {
                callback.onAdSkip()
                return
            }
            // Still within the splash timeout: fall back to another ad source
            AdManager.dispatchAdRequest(
                AdSlot(
                    SplashAdLoader2.defaultChannel,
                    slotId,
                    index.toString(),
                    -1,
                    errorCode,
                    errorMsg,
                    null,
                    null,
                    container,
                    adId,
                    null,
                    null,
                    callback
                )
            )
            // Setting `adShown` here means a further error before it is reset only reports, with
            // no second fallback. A `SplashTimeoutRunnable` built from this listener is then
            // queued on the main handler to run after 3000 ms.
            SplashAdLoader2.adShown = true
            SplashAdLoader2.mainHandler.postDelayed(SplashTimeoutRunnable(this), 3000L)
        }
    }
}
