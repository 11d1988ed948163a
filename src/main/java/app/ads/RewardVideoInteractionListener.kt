package app.ads

import app.analytics.AppVersion
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jalrarix.walke.MyApplication
import com.umeng.analytics.MobclickAgent

class RewardVideoInteractionListener(
    private val loader: RewardVideoAdLoader
) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        MobclickAgent.onEvent(MyApplication.appContext, "reward_show_tt", AppVersion.channel)
    }

    override fun onAdVideoBarClick() {
        MobclickAgent.onEvent(MyApplication.appContext, "reward_click_tt", AppVersion.channel)

    }

    override fun onAdClose() {
    }

    override fun onVideoComplete() {

    }

    override fun onVideoError() {
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        code: Int,
        msg: String?
    ) {
        // rewardState starts at 0. The first verify or skip sets it to 1 or -1, so the caller gets
        // only one of onVideoComplete or onVideoClose.
        if(loader.rewardState.element == 0) {
            loader.rewardState.element = 1
            loader.listener.onVideoComplete()
        }
    }

    override fun onSkippedVideo() {

        if(loader.rewardState.element == 0) {
            loader.rewardState.element = -1
            loader.listener.onVideoClose()
        }
    }

}
