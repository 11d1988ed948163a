package app.ads

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import ads.mediation.TtSplashLoader
import app.ad.callback.AdListener
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jalrarix.walke.MyApplication
import kotlin.jvm.internal.Ref

/**
 * Shared state of one splash round and its loader. adShown marks that the one fallback of the
 * round has been dispatched; a fallback is only tried within timeoutMillis of lastRequestTime.
 * The channel list names the ad network of each attempt: 1 is TouTiao, 3 is GDT; any other
 * channel skips the splash.
 */
object SplashAdLoader2 {
    var adShown = false
    var lastRequestTime: Long = 0
    val timeoutMillis = 3000L
    val defaultChannel = "1"
    val mainHandler = Handler(Looper.getMainLooper())

    fun loadSplash(
        container: FrameLayout,
        adId: Int,
        requestId: String,
        adPosition: String,
        listener: AdListener,
        channels: List<Int>,
        index: Int,
        trackingCategory: String
    ) {
        lastRequestTime = System.currentTimeMillis()
        adShown = false
        val channel = channels.getOrNull(index)
        val params = Ref.ObjectRef<HashMap<String, String>>()
        params.element = HashMap()
        params.element["isAd"] = "1"
        params.element["category"] = trackingCategory
        params.element["actionType"] = TrackingRequest.systemAction
        params.element["requestId"] = requestId
        params.element["channelList"] = channels.joinToString(",")
        params.element["adChannel"] = channel?.toString() ?: ""
        params.element["action"] =
            TrackingRequest.getSplashActionCode(trackingCategory, TrackingRequest.splashRequest).toString()
        MyApplication.appContext?.let { StatisticsReporter.reportEvent(it, params.element) }
        when (channel) {
            1 -> TtSplashLoader().loadSplashAd(
                SplashAdLoader(params, trackingCategory, requestId, adId, container, listener)
            )
            3 -> ads.mediation.SplashAdLoader().fetchSplashAd(
                container, GdtSplashAdListener(params, trackingCategory, requestId, adId, container, listener)
            )
            else -> listener.onAdSkip()
        }
    }
}
