/*
 * Handles a tap on the clock-in popup: taps within the debounce window are dropped, then either
 * the popup is dismissed and closePopShowInsertAd runs, or a rewarded video is requested under a
 * new request id with a ClockInVideoListener wrapping this listener.
 */
package app.ui.action

import android.view.View
import app.ads.AdManager
import app.ads.AdShowConfig
import app.sign.model.DoublePointDetail
import com.jalrarix.walke.view.activity.ClockInActivity
import java.util.UUID
import kotlin.jvm.internal.Ref

class ClockInClickListener2(
    @JvmField val activity: ClockInActivity,
    @JvmField val settings: DoublePointDetail,
    @JvmField val dialogRef: Ref.ObjectRef<*>,
    @JvmField val holderRef: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Ignore taps that follow the previous one within 500 ms
        if (now - ClockInActivity.getLastClickTime(activity) < 500) {
            // Storing the time even on an ignored tap makes the window slide: taps at 0, 400 and
            // 800 ms are each within 500 ms of the one before, so both later taps are dropped.
            ClockInActivity.setLastClickTime(activity, now)
            return
        }
        ClockInActivity.setLastClickTime(activity, now)
        if (settings.accessDoublePoint != 1 || !AdShowConfig.isShowAd()) {
            val dialog = ClockInActivity.getPopDialog(activity)
            // The dialog getter may return null, in which case only closePopShowInsertAd runs.
            dialog?.dismiss()
            activity.closePopShowInsertAd()
            return
        }
        // The id is kept on the activity, and that same value is passed to loadRewardAd below.
        activity.adVideoRewardRequestId = UUID.randomUUID().toString()
        AdManager.loadRewardAd(
            activity.videoRewardAdId.toString(),
            activity.adVideoRewardRequestId,
            activity,
            ClockInVideoListener(this),
            ""
        )
    }
}
