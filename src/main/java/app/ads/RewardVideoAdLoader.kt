/*
 * Handles the result of a com.bytedance reward video load. A failed or empty load is passed to
 * AdManager.dispatchAdRequest with RewardAdManager.defaultChannel, the request id, position,
 * category and the caller's callback. A loaded ad gets this loader as context for its interaction
 * and download listeners and is shown at once.
 */
package app.ads

import android.app.Activity
import app.ad.callback.VideoAdCallback
import app.analytics.AppVersion
import app.sign.model.AdSlot2
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jalrarix.walke.MyApplication
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref

class RewardVideoAdLoader(
    val requestId: String,
    val position: Int,
    val activity: Activity,
    val category: String,
    @JvmField val listener: VideoAdCallback,
    val rewardState: Ref.IntRef): TTAdNative.RewardVideoAdListener {

    override fun onError(p0: Int, p1: String?) {

        MobclickAgent.onEvent(MyApplication.appContext, "reward_error_tt", AppVersion.channel)

        AdManager.dispatchAdRequest(
            AdSlot2(
                RewardAdManager.defaultChannel, requestId, "$position",-1, p0.toString(), p1 ?: "noad",
                null, activity, null, category, null, listener, null
            )
        )

    }

    override fun onRewardVideoAdLoad(p0: TTRewardVideoAd?) {

        // A null ad counts as a failure, with code "0" and an empty message.
        if (p0 == null) {
            MobclickAgent.onEvent(MyApplication.appContext, "reward_error_tt", AppVersion.channel)
            AdManager.dispatchAdRequest(
                AdSlot2(
                    RewardAdManager.defaultChannel, requestId, "$position",-1, "0", "",
                    null, activity, null, category, null, listener, null
                )
            )
            return
        }

        p0.setRewardAdInteractionListener(RewardVideoInteractionListener(this))
        p0.setDownloadListener(AppDownloadListener(this))
        p0.showRewardVideoAd(activity)

    }

    /**
     * Nothing waits for caching, since the ad is shown as soon as it loads.
     */
    override fun onRewardVideoCached() {
    }

}
