/*
 * Handles the reward-video button of a countdown popup on MainFragment. A click within 1000 ms of
 * the last accepted one is ignored, with the fragment's lastGoldSteps as the shared timestamp.
 * When doubling is allowed and ads are enabled, it stores a fresh request id on the fragment and
 * loads a rewarded ad with a BarrierVideoListener. Otherwise it cancels the countdown task and
 * Timer, dismisses the dialog and calls closePopShowInsertAd.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import app.ads.AdShowConfig
import app.sign.model.DoublePointInfo
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref

class RewardVideoClickListener2(
    @JvmField val fragment: MainFragment,
    @JvmField val rewardData: DoublePointInfo?,
    val activityRef: Ref.ObjectRef<FragmentActivity>,
    @JvmField val timerRef: Ref.ObjectRef<CountdownTask2>,
    @JvmField val countdownRef: Ref.ObjectRef<Timer>,
    @JvmField val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if ((now - fragment.lastGoldSteps) < 1000) {
            return
        }

        fragment.lastGoldSteps = now
        // A null rewardData fails this check, so the popup is closed.
        if ((rewardData?.accessDoublePoint == 1 && AdShowConfig.isShowAd())) {
            fragment.adVideoRewardRequestId = UUID.randomUUID().toString()
            AdManager.loadRewardAd(fragment.videoRewardAdId.toString(),
                fragment.adVideoRewardRequestId,
                activityRef.element,
                BarrierVideoListener(this),
                "")
        } else {
            timerRef.element.cancel()
            countdownRef.element.cancel()
            dialog.dismiss()
            fragment.closePopShowInsertAd()
        }
    }

}
