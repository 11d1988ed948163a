/*
 * Handles the reward button of the sport double-points popup, debounced for 500 ms on
 * durationMillis. It either starts a rewarded video or closes the popup. On close it cancels the
 * tick task and Timer, dismisses the dialog, and runs the activity's close step either at once or
 * one second later.
 */
package app.ui.action

import android.app.Dialog
import android.view.View
import app.ads.AdManager
import app.ads.AdShowConfig
import app.dialog.listeners.ObveVioFragment
import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.SportActivity
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref

class SportRewardClickListener(
    @JvmField val activity: SportActivity,
    @JvmField val doublePointDetail: DoublePointDetail,
    @JvmField val timerTask: SportTickTask?,
    @JvmField val timerRef: Ref.ObjectRef<Timer>,
    @JvmField val dialog: Dialog?,
    @JvmField val doneCallback: ObveVioFragment.DoneCallback,
    @JvmField val delayedFinish: Boolean
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Ignore taps that follow the previous one within 500 ms
        if (now - activity.durationMillis < 500) {
            activity.durationMillis = now
            return
        }
        activity.durationMillis = now
        // The rewarded path returns before any cancelling, so the countdown and dialog stay up
        // while the ad loads.
        if (doublePointDetail.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            activity.adVideoRewardRequestId = UUID.randomUUID().toString()
            AdManager.loadRewardAd(
                activity.videoRewardAdId.toString(),
                activity.adVideoRewardRequestId,
                activity,
                VideoCompleteListener2(this),
                ""
            )
            return
        }
        // timerTask, the Timer and the dialog may each be null; each is skipped when it is.
        timerTask?.cancel()
        (timerRef.element as Timer?)?.cancel()
        dialog?.dismiss()
        // With delayedFinish, InsertAdRequestTask runs on the main handler about 1000 ms later
        // instead of calling closePopShowInsertAd now.
        if (delayedFinish) {
            activity.mainHandler.postDelayed(InsertAdRequestTask(this), 1000L)
        } else {
            activity.closePopShowInsertAd()
        }
    }
}
