/*
 * Creates and loads a GDT reward video ad for the channel's placement. The caller's
 * RewardVideoCallback is wrapped in a GdtRewardVideoListener that also receives this loader.
 */
package ads.mediation

import app.analytics.AppVersion
import com.jalrarix.walke.MyApplication
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener

class RewardVideoLoader {

    var rewardVideoAd: RewardVideoAD? = null
    var posId = "REWARD_POS_ID_000"

    interface RewardVideoCallback : RewardVideoADListener {
        fun onAdLoaded(ad: RewardVideoAD?)
    }

    private val posIds = HashMap<String, String>()

    init {
        posIds["000"] = "REWARD_POS_ID_000"
        posIds["001"] = "REWARD_POS_ID_001"
        posIds["002"] = "REWARD_POS_ID_002"
        posIds["003"] = "REWARD_POS_ID_003"
        posIds["004"] = "REWARD_POS_ID_004"
        // A channel other than 000 to 004 makes !! throw when the loader is constructed.
        posId = posIds[AppVersion.channel]!!
    }

    fun loadAd(listener: RewardVideoCallback) {
        // Each call overwrites rewardVideoAd with a new ad built on the application context.
        rewardVideoAd = RewardVideoAD(
                MyApplication.appContext,
                posId,
                GdtRewardVideoListener(this, listener)
        )
        rewardVideoAd?.loadAD()
    }
}
