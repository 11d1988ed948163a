/*
 * Handles a tap on the reward dialog's button, with a 500 ms tap filter, by either requesting a
 * rewarded video or closing the dialog. The video path runs only when config.accessDoublePoint is
 * 1 and AdShowConfig.isShowAd() is true. It stores a fresh request id on the fragment and passes
 * VideoCompleteListenerB(this) as the callback. The close path cancels the shared countdown task
 * and timer before dismissing, so no further ticks are scheduled.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import app.ads.AdShowConfig
import app.sign.model.DoublePointDetail
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref

// 弹窗按钮点击：满足条件时加载激励视频，否则关闭弹窗
class AdRewardClickListener(
    @JvmField val fragment: IdiomFragment,
    @JvmField val config: DoublePointDetail,
    val activityRef: Ref.ObjectRef<*>,
    @JvmField val taskRef: Ref.ObjectRef<*>,
    @JvmField val timerRef: Ref.ObjectRef<*>,
    @JvmField val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 点击抖动:防止疯狂点击
        val now = System.currentTimeMillis()
        // Rejected taps also move startTime forward. After an accepted tap at 0 ms, taps at 300
        // and 700 ms are both ignored, since 700 minus 300 is only 400.
        if (now - fragment.startTime < 500) {
            fragment.startTime = now
            return
        }
        fragment.startTime = now

        if (config.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            fragment.adVideoRewardRequestId = UUID.randomUUID().toString()
            AdManager.loadRewardAd(
                fragment.videoRewardAdId.toString(),
                fragment.adVideoRewardRequestId,
                activityRef.element as FragmentActivity,
                VideoCompleteListenerB(this),
                ""
            )
        } else {
            (taskRef.element as RewardCountdownTask).cancel()
            (timerRef.element as Timer).cancel()
            dialog.dismiss()
            fragment.closePopShowInsertAd()
        }
    }
}
