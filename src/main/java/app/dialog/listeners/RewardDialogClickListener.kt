/*
 * Handles the reward dialog's button, ignoring taps within 500 ms of the last one. With double
 * points available and ads enabled, it loads a rewarded video under a fresh request id. Otherwise
 * it stops the countdown, dismisses the dialog and asks for the close-time interstitial. If
 * delayShowInsert is set, it also posts InsertAdRequestRunnable after one second.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import app.ads.AdManager
import app.ads.AdShowConfig
import app.sign.model.DoublePointDetail
import java.util.Timer
import java.util.UUID

class RewardDialogClickListener(
    @JvmField val fragment: ObveVioFragment,
    @JvmField val doublePointDetail: DoublePointDetail,
    @JvmField val countdownTask: CountdownTask,
    @JvmField val timer: Timer,
    @JvmField val dialog: Dialog,
    @JvmField val doneCallback: ObveVioFragment.DoneCallback,
    @JvmField val scene: String,
    val delayShowInsert: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = fragment.activity ?: return
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - fragment.lastClickTime < 500L) {
            // A rejected tap still refreshes the timestamp, so rapid taps keep extending the
            // window: taps at 0, 400 and 800 ms let only the first through.
            fragment.lastClickTime = currentTimeMillis
            return
        }
        fragment.lastClickTime = currentTimeMillis
        // Only an accessDoublePoint of exactly 1 counts as available, and the dialog stays open
        // while the video loads.
        if (doublePointDetail.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            fragment.adVideoRewardRequestId = UUID.randomUUID().toString()
            AdManager.loadRewardAd(
                fragment.getVideoRewardAdId().toString(), fragment.adVideoRewardRequestId, activity,
                 VideoCompleteListener3(this), scene
            )
        } else {
            countdownTask.cancel()
            timer.cancel()
            dialog.dismiss()
            fragment.closePopShowInsertAd()
            if (delayShowInsert) {
                fragment.handler.postDelayed(InsertAdRequestRunnable(this, activity), 1000L)
            }
        }
    }
}
