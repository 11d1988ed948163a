/*
 * Starts feed ad loads and holds the ad state shared across the whole process. loadAd reports a
 * request event, then picks a loader by adChannel. Each loader builds its own tracking map and
 * listener and hands them to a mediation helper, whose callbacks then drive display and reporting.
 * The TouTiao path keeps the returned ad in ttAd and destroys the previous one before each load.
 * The GDT path destroys gdtAd before loading. viewCache and categoryCache are filled by
 * FeedAdListener when a view renders with no container, keyed by slot.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jalrarix.walke.MyApplication
import com.qq.e.ads.nativ.NativeExpressADView
import com.umeng.analytics.MobclickAgent
import app.analytics.AppVersion
import app.tracking.TrackingEventMapper as TrackingRequest
import ads.mediation.ExpressAdLoader
import ads.mediation.ExpressNativeAdLoader
import ads.mediation.NativeExpressAdHelper
import ads.mediation.NativeExpressAdLoader
import ads.mediation.TouTiaoAdLoader
import kotlin.jvm.internal.Ref

object FeedAdLoader {
    /**
     * FeedAdListener.onRenderSuccess writes here, and a put for the same slot replaces the earlier
     * view.
     */
    val viewCache = HashMap<Int, View>()
    /**
     * Despite its name, this holds the requestId that belongs to the cached view of the same slot.
     */
    val categoryCache = HashMap<Int, String>()

    /**
     * At most one ad at a time is held here: every TouTiao branch calls destroy on the current one
     * before replacing it.
     */
    var ttAd: TTNativeExpressAd? = null
    var gdtAd: NativeExpressADView? = null

    /**
     * JvmName makes the Java getter isLoading() instead of getLoading().
     */
    @get:JvmName("isLoading")
    var loading: Boolean = false
    /**
     * Only this object can change it; FeedAdListener passes it as the first AdSlot field when
     * reporting failures.
     */
    var feedType: String = "4"
        private set

    /**
     * Adds error and close callbacks to the TT interaction listener, so one FeedAdListener can
     * take every event of a load.
     */
    interface AdListener : TTNativeExpressAd.AdInteractionListener {
        fun onAdError(code: Int, message: String)
        fun onAdClosed()
    }

    fun loadAd(
        activity: Activity?, container: ViewGroup?,
        slot: Int, requestId: String, adChannel: String, trackingCategory: String
    ) {
        // This request event is reported before a loader is chosen, so it is sent even when
        // adChannel matches no branch and nothing loads.
        val event = HashMap<String, String>()
        event["actionType"] = TrackingRequest.systemAction
        event["category"] = trackingCategory
        event["action"] = TrackingRequest.getFeedActionCode(
            trackingCategory,
            TrackingRequest.feedRequest
        ).toString()
        event["requestId"] = requestId
        event["channelList"] = ""
        event["adChannel"] = adChannel
        event["isAd"] = "1"
        MyApplication.appContext ?.let {
            StatisticsReporter.reportEvent(it, event)
        }
        // Only "1", "3" and "5" start a load; the when has no else branch.
        when(adChannel) {
            "1"-> {
                loadTouTiaoAd(activity, container, slot, requestId, trackingCategory)
            }
            "3"-> {
                loadGdtAd(activity, container, slot, requestId, trackingCategory)
            }
            "5" -> {
                loadShanhuAd(activity, container, slot, requestId, trackingCategory)
            }
        }
    }

    private fun loadTouTiaoAd(
        activity: Activity?, container: ViewGroup?,
        slot: Int, requestId: String, clickPosition: String
    ) {
        MobclickAgent.onEvent(MyApplication.appContext, "feed_fetch_tt", AppVersion.channel)
        // Each load gets its own fresh map, which its FeedAdListener then changes in place.
        val trackingRef = HashMap<String, String>()
        trackingRef["isAd"] = "1"
        trackingRef["category"] = clickPosition
        trackingRef["actionType"] = TrackingRequest.systemAction
        trackingRef["requestId"] = requestId
        trackingRef["channelList"] = ""
        trackingRef["adChannel"] = "1"

        val listener = FeedAdListener(trackingRef, clickPosition, requestId, slot, container, activity)

        // The slot picks the loader class. For example, slot 0 uses ExpressAdLoader, slot 5 uses
        // ExpressNativeAdLoader, slot 2 uses TouTiaoAdLoader, and slot 3 or 7 falls through to
        // NativeExpressAdLoader.
        when (slot) {
            0 -> {
                ttAd?.destroy()
                ttAd = ExpressAdLoader().loadExpressAd(activity, listener)
            }
            1, 4, 5, 6 -> {
                ttAd?.destroy()
                ttAd = ExpressNativeAdLoader().loadNativeAd(activity, listener)
            }
            2 -> {
                ttAd?.destroy()
                ttAd = TouTiaoAdLoader().loadAd(activity, listener)
            }
            else -> {
                ttAd?.destroy()
                val loader = NativeExpressAdLoader()
                // The activity is passed only when the container has a context; a null container
                // sends null even when an activity is given.
                ttAd = if (container?.context != null) {
                    loader.loadAd(activity, listener)
                } else {
                    loader.loadAd(null, listener)
                }
            }
        }
    }

    private fun loadGdtAd(
        activity: Activity?, container: ViewGroup?,
        slot: Int, requestId: String, clickPosition: String
    ) {
        val trackingRef = HashMap<String, String>()
        trackingRef["isAd"] = "1"
        trackingRef["category"] = clickPosition
        trackingRef["actionType"] = TrackingRequest.systemAction
        trackingRef["requestId"] = requestId
        trackingRef["channelList"] = ""
        trackingRef["adChannel"] = "3"

        // Slot 3 asks the helper for type 1 and every other slot for type 0; slot 2, for example,
        // gives 0.
        val adType = if (slot == 3) 1 else 0

        MobclickAgent.onEvent(MyApplication.appContext, "feed_fetch_gdt", AppVersion.channel)
        gdtAd?.destroy()

        // The tracking map is passed to FeedAdListener2 inside a Ref.ObjectRef holder, as its
        // constructor takes it.
        val listener = FeedAdListener2(container, Ref.ObjectRef<HashMap<String, String>>().apply { element = trackingRef }, clickPosition, requestId, slot, activity)

        NativeExpressAdHelper.instance.loadAd(adType, listener)
    }

    private fun loadShanhuAd(
        activity: Activity?, container: ViewGroup?,
        slot: Int, requestId: String, clickPosition: String
    ) {
        MobclickAgent.onEvent(MyApplication.appContext, "shanhu_fetch", AppVersion.channel)
        val trackingRef = HashMap<String, String>()
        trackingRef["isAd"] = "1"
        trackingRef["category"] = clickPosition
        trackingRef["actionType"] = TrackingRequest.systemAction
        trackingRef["requestId"] = requestId
        trackingRef["channelList"] = ""
        trackingRef["adChannel"] = "5"

        // The CoralFeedAdView itself is the listener handed to CoralAdManager. Unlike the other
        // paths, no earlier ad is destroyed before this load.
        val listener = CoralFeedAdView(activity!!, container, Ref.ObjectRef<HashMap<String, String>>().apply { element = trackingRef }, clickPosition, requestId, slot)

        CoralAdManager.loadDownloadAd(activity, listener)
    }

}
