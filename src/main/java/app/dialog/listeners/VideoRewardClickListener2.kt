/*
 * Handles the double-reward button of a MineFragment dialog after a 500 ms debounce on
 * host.lastRewardTime. When doubling is allowed and ads are enabled, it loads a rewarded video
 * that reports to VideoCompleteListener2. Otherwise it stops the progress task and its Timer,
 * dismisses the dialog and closes the popup, either at once or after one second.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import app.ads.AdManager
import app.ads.AdShowConfig
import app.sign.model.DoublePointDetail
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref

class VideoRewardClickListener2(
    @JvmField val host: MineFragment,
    @JvmField val config: DoublePointDetail,
    @JvmField val timerTask: TaskProgressTimerTask,
    @JvmField val timerRef: Ref.ObjectRef<*>,
    @JvmField val dialog: Dialog,
    @JvmField val callback: ObveVioFragment.DoneCallback,
    val closeAfterDelay: Boolean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Returns before the debounce when detached, so the timestamp is left unchanged.
        val activity = host.activity ?: return

        // A click within 500 ms of the previous one only refreshes the timestamp
        val currentTime = System.currentTimeMillis()
        // Ignored clicks still refresh the timestamp, so taps that keep coming less than 500 ms
        // apart never get through.
        if (currentTime - host.lastRewardTime < 500) {
            host.lastRewardTime = currentTime
            return
        }

        host.lastRewardTime = currentTime
        if (config.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            host.adVideoRewardRequestId = UUID.randomUUID().toString()
            AdManager.loadRewardAd(
                host.videoRewardAdId.toString(),
                host.adVideoRewardRequestId,
                activity,
                VideoCompleteListener2(this),
                ""
            )

        } else {
            timerTask.cancel()
            (timerRef.element as Timer).cancel()
            dialog.dismiss()
            // The runnable captures the current activity and runs on mainHandler 1000 ms later.
            if (closeAfterDelay) {
                host.mainHandler.postDelayed(
                    InsertAdShowRunnable(this, activity),
                    1000L
                )
            } else {
                host.closePopShowInsertAd()
            }
        }
    }
}
