/*
 * Starts interstitial ad requests and routes each one to one of two SDK loaders by its channel
 * code. loadInsertAd first reports a request event, then sends channel "1" to the com.bytedance
 * loader and "3" or "4" to the com.qq.e loader through InterstitialAdManager. The object holds the
 * loaded express ad and a loading flag whose setter stamps lastRequestTime.
 */
package app.ads

import android.app.Activity
import ads.mediation.ExpressFeedAdLoader
import ads.mediation.InterstitialAdManager
import app.analytics.AppVersion
import app.tracking.TrackingEventMapper as TrackingRequest
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jalrarix.walke.MyApplication
import com.umeng.analytics.MobclickAgent

object InsertAdManager {
    /**
     * Changed only by the loading setter, which sets it to the current time whenever loading
     * becomes true; setting loading to false keeps the last stamp.
     */
    var lastRequestTime: Long = 0
        private set
    val timeoutMillis = 5000L

    /**
     * Holds at most one loaded express ad, because loadTtInsertAd destroys the previous ad before
     * storing a new one.
     */
    var expressAd: TTNativeExpressAd? = null

    /**
     * JvmName makes the Java getter isLoading() instead of getLoading().
     */
    @get:JvmName("isLoading")
    var loading: Boolean = false
        set(value) {
            if (value) {
                lastRequestTime = System.currentTimeMillis()
            }
            field = value
        }

    var defaultChannel: String = "3"
        private set

    interface InsertAdListener {
        fun onAdShow()
        fun onAdClick()
        fun onAdError(code: Int, message: String)
        fun onInsertClose()
    }

    fun loadInsertAd(
        activity: Activity,
        adType: Int,
        requestId: String,
        adChannel: String,
        listener: app.ad.callback.InsertAdListener,
        trackingCategory: String
    ) {
        val map = hashMapOf<String, String>()
        map["actionType"] = TrackingRequest.systemAction
        map["category"] = trackingCategory
        map["action"] = "${TrackingRequest.getInsertActionCode(trackingCategory, TrackingRequest.insertRequest)}"
        map["requestId"] = requestId
        map["channelList"] = ""
        map["adChannel"] = adChannel
        map["isAd"] = "1"
        MyApplication.appContext?.run { StatisticsReporter.reportEvent(this, map) }

        // Any channel other than "1", "3" or "4" stops after the request report, so the listener
        // gets no callback from here. Channel "4" goes to the same loader as "3".
        when (adChannel) {
            "1" -> {
                loadTtInsertAd(activity, adType, requestId, listener, trackingCategory)
            }

            "3","4" -> {
                loadGdtInsertAd(activity, adType, requestId, listener, trackingCategory)
            }
        }
    }

    private fun loadTtInsertAd(
        activity: Activity,
        adType: Int,
        requestId: String,
        adListener: app.ad.callback.InsertAdListener,
        category: String
    ) {
        val map = hashMapOf<String, String>()
        map["isAd"] = "1"
        map["category"] = category
        map["actionType"] = TrackingRequest.systemAction
        map["requestId"] = requestId
        map["channelList"] = ""
        map["adChannel"] = "1"
        MobclickAgent.onEvent(MyApplication.appContext, "insert_fetch_tt", AppVersion.channel)
        // This handler is the listener passed to loadInteractionAd, and it carries the caller's
        // listener along with the request data.
        val listener = InsertAdEventHandler(requestId, adType, activity, category, adListener)

        // adType 0 asks for the insert loader, which is the same TouTiao interaction loader
        // (ExpressFeedAdLoader) that every other value uses.
        when (adType) {
            0 -> {
                val insertAdLoader = ExpressFeedAdLoader()
                // Destroying before reassigning releases the previous ad, so only the newest one
                // is held.
                expressAd?.destroy()
                expressAd = insertAdLoader.loadInteractionAd(activity, listener)
            }

            else -> {
                val insertAdLoader = ExpressFeedAdLoader()
                expressAd?.destroy()
                expressAd = insertAdLoader.loadInteractionAd(activity, listener)
            }
        }
    }

    private fun loadGdtInsertAd(
        activity: Activity,
        adType: Int,
        requestId: String,
        adListener: app.ad.callback.InsertAdListener,
        category: String
    ) {
        val map = hashMapOf<String, String>()
        map["isAd"] = "1"
        map["category"] = category
        map["actionType"] = TrackingRequest.systemAction
        map["requestId"] = requestId
        map["channelList"] = ""
        map["adChannel"] = "3"
        MobclickAgent.onEvent(MyApplication.appContext, "insert_fetch_gdt", AppVersion.channel)
        // InsertAdListener2 gets the same request data and caller listener, and
        // InterstitialAdManager.loadAd uses it for the load callbacks.
        val mInterstitialAdListener = InsertAdListener2(requestId, adType, activity, category, adListener)
        InterstitialAdManager.loadAd(activity, mInterstitialAdListener)
    }
}
