/*
 * Starts rewarded-video loads from several ad networks. `loadReward` is the entry point: it
 * reports the request, shows a loading toast when the request id changes, and picks a fetch method
 * by the `adChannel` string. Channels 2, 4 and 5 all use OneWay; any other unlisted value is
 * reported but loads nothing. Each fetch method sends a Umeng event and builds its SDK listener
 * from the same request id, slot, activity, tracking category and callback. The object holds the
 * last OneWay ad and a few global flags.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.jalrarix.walke.MyApplication
import com.umeng.analytics.MobclickAgent
import mobi.oneway.export.Ad.OWRewardedAd
import ads.mediation.OneWayRewardLoader
import ads.mediation.RewardVideoLoader
import ads.mediation.ToastUtil
import ads.mediation.ToutiaoRewardLoaderAlt
import app.ad.callback.VideoAdCallback
import app.analytics.AppVersion
import app.tracking.TrackingEventMapper as TrackingRequest
import kotlin.jvm.internal.Ref
import java.util.HashMap

object RewardAdManager {
    /**
     * Holds the last OneWay ad, so the next OneWay fetch can destroy it before storing its
     * replacement.
     */
    var rewardedAd: OWRewardedAd? = null
    @get:JvmName("isLoading")
    var loading = false
    /**
     * The value `"2"` is routed to `fetchOneWayAd` by `loadReward`.
     */
    val defaultChannel: String = "2"
    @get:JvmName("isRewardVerified")
    var rewardVerified = false

    /**
     * Starts empty, so the first request with a non-empty id always shows the toast.
     */
    private var lastRequestId = ""


    /**
     * Destroys any previous OneWay ad, then keeps the one returned by the new loader, so only the
     * latest load is held.
     */
    fun fetchOneWayAd(
        activity: Activity,
        slotId: Int,
        requestId: String,
        callback: VideoAdCallback,
        trackingCategory: String
    ) {
        val userInfo = HashMap<String, String>()
        userInfo["isAd"] = "1"
        userInfo["category"] = trackingCategory
        userInfo["actionType"] = TrackingRequest.systemAction
        userInfo["requestId"] = requestId
        userInfo["channelList"] = ""
        userInfo["adChannel"] = "4"
        MobclickAgent.onEvent(
            MyApplication.appContext,
            "reward_fetch_ww",
            AppVersion.channel
        )
        val loader = OneWayRewardLoader()
        rewardedAd?.destory()
        rewardedAd =
            loader.loadRewardedAd(activity, RewardAdListener(requestId, slotId, activity, trackingCategory, callback))
    }

    /**
     * A fresh `Ref.IntRef` starting at 0 is created per call and handed to `RewardVideoAdLoader`,
     * so no count carries over between fetches.
     */
    fun fetchTouTiaoAd(
        activity: Activity,
        slotId: Int,
        requestId: String,
        callback: VideoAdCallback,
        trackingCategory: String
    ) {
        MobclickAgent.onEvent(
            MyApplication.appContext,
            "reward_fetch_tt",
            AppVersion.channel
        )

        val userInfo = HashMap<String, String>()
        userInfo["isAd"] = "1"
        userInfo["category"] = trackingCategory
        userInfo["actionType"] = TrackingRequest.systemAction
        userInfo["requestId"] = requestId
        userInfo["channelList"] = ""
        userInfo["adChannel"] = "1"
        val adLoadCount = Ref.IntRef()
        adLoadCount.element = 0
        val adListener = RewardVideoAdLoader(requestId, slotId, activity, trackingCategory, callback,adLoadCount)
        if (slotId == 0) {
            ToutiaoRewardLoaderAlt().loadRewardVideoAd(adListener)

        } else {

            ToutiaoRewardLoaderAlt().loadRewardVideoAd(adListener)
        }
    }

    /**
     * Each call builds a new `RewardVideoLoader`; nothing from the GDT load is kept in this
     * object.
     */
    fun fetchGdtAd(
        activity: Activity,
        slotId: Int,
        requestId: String,
        callback: VideoAdCallback,
        trackingCategory: String
    ) {
        val userInfo = HashMap<String, String>()
        userInfo["isAd"] = "1"
        userInfo["category"] = trackingCategory
        userInfo["actionType"] = TrackingRequest.systemAction
        userInfo["requestId"] = requestId
        userInfo["channelList"] = ""
        userInfo["adChannel"] = "3"
        MobclickAgent.onEvent(
            MyApplication.appContext,
            "reward_fetch_gdt",
            AppVersion.channel
        )
        val loader = RewardVideoLoader()
        loader.loadAd(RewardVideoAdListener(requestId, slotId, activity, trackingCategory, callback))
    }

    /**
     * The request report is sent only when `appContext` is non-null, but the dispatch below runs
     * regardless.
     */
    fun loadReward(
        activity: Activity,
        slotId: Int,
        requestId: String,
        adChannel: String,
        callback: VideoAdCallback,
        trackingCategory: String
    ) {
        MyApplication.appContext?.let {
            val infoParam = HashMap<String, String>()
            infoParam["actionType"] = TrackingRequest.systemAction
            infoParam["category"] = trackingCategory
            infoParam["action"] =
                TrackingRequest.getRewardActionCode(trackingCategory, TrackingRequest.rewardRequest).toString()
            infoParam["requestId"] = requestId
            infoParam["channelList"] = ""
            infoParam["adChannel"] = adChannel
            infoParam["isAd"] = "1"

            StatisticsReporter.reportEvent(it, infoParam)
        }
        // The toast appears only when the id differs from the previous call's. For example, ids
        // `a`, `a`, `b` show it on the first and third calls.
        if (lastRequestId != requestId) {
            ToastUtil.show("加载中，请稍后~")

        }
        // This is updated after the comparison, so the check always looks at the previous call's
        // id.
        lastRequestId = requestId
        Log.e("zf----adChannel",adChannel)
        Log.e("zf----requestId",requestId)
        // Dispatch to the loader of the requested ad channel
        when (adChannel) {
            "1" -> fetchTouTiaoAd(activity, slotId, requestId, callback, trackingCategory)
            "2" -> fetchOneWayAd(activity, slotId, requestId, callback, trackingCategory)
            "3" -> fetchGdtAd(activity, slotId, requestId, callback, trackingCategory)
            "4" -> fetchOneWayAd(activity, slotId, requestId, callback, trackingCategory)
            "5" -> fetchOneWayAd(activity, slotId, requestId, callback, trackingCategory)
        }
    }

}
