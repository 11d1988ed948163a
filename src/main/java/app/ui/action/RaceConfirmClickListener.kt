/*
 * Handles the confirm button of the race double-points popup, with a 500 ms debounce on the
 * activity's baseTime. When double points are available and ads are enabled, it starts a rewarded
 * video and leaves the countdown running. Otherwise it cancels the countdown task and Timer,
 * dismisses the dialog if one was given, and runs the activity's close step.
 */
package app.ui.action

import android.app.Dialog
import android.view.View
import app.ads.AdManager
import app.ads.AdShowConfig
import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.RaceActivity
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref

class RaceConfirmClickListener(
    @JvmField val activity: RaceActivity,
    @JvmField val doublePointDetail: DoublePointDetail,
    @JvmField val tickTaskRef: Ref.ObjectRef<Any?>,
    @JvmField val timerRef: Ref.ObjectRef<Any?>,
    @JvmField val dialog: Dialog?,
    @JvmField val rewardCallback: RaceActivity.RewardCallback,
    @JvmField val extraRef: Ref.ObjectRef<Any?>
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Ignore taps that follow the previous one within 500 ms
        if (now - activity.baseTime < 500) {
            activity.baseTime = now
            return
        }
        activity.baseTime = now
        // Both conditions must hold. accessDoublePoint of 1 with ads turned off falls through to
        // the plain close path.
        if (doublePointDetail.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            // A new request id is stored on the activity before each load, so every tap that
            // passes the debounce starts a separate request.
            activity.adVideoRewardRequestId = UUID.randomUUID().toString()
            AdManager.loadRewardAd(
                activity.videoRewardAdId.toString(),
                activity.adVideoRewardRequestId,
                activity,
                CountdownCancelListener(this),
                ""
            )
            // Returning here keeps the timer and dialog alive. Closing them is then left to
            // CountdownCancelListener, which receives this listener and all its refs.
            return
        }
        (tickTaskRef.element as RaceTickTask?)?.cancel()
        (timerRef.element as Timer?)?.cancel()
        dialog?.dismiss()
        activity.closePopShowInsertAd()
    }
}
