/*
 * Handles the button on the GuaGuaActivity dialog. Clicks are debounced with
 * activity.lastClickTime. If double points are allowed and ads are on, a click starts loading a
 * reward video. Otherwise it stops the countdown task and its Timer, dismisses the dialog and
 * hands off to the activity's closing interstitial.
 */
package app.ui.action

import android.app.Dialog
import android.view.View
import app.sign.model.DailyDoublePoint
import app.ads.AdManager
import app.ads.AdShowConfig
import com.jalrarix.walke.view.activity.GuaGuaActivity
import kotlin.jvm.internal.Ref
import java.util.Timer
import java.util.UUID

class GuaGuaClickListener(
    @JvmField val activity: GuaGuaActivity,
    @JvmField val config: DailyDoublePoint,
    @JvmField val taskHolder: Ref.ObjectRef<GuaGuaTimerTask>,
    @JvmField val timerHolder: Ref.ObjectRef<Timer>,
    @JvmField val dialog: Dialog,
    @JvmField val extraHolder: Ref.ObjectRef<*>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastTime = activity.lastClickTime

        // Ignore repeated clicks within 500 ms
        if (currentTime - lastTime < 500) {
            // A rejected click still refreshes lastClickTime. Tapping every 400 ms therefore keeps
            // being ignored until a 500 ms gap appears.
            activity.lastClickTime = currentTime
            return
        }
        activity.lastClickTime = currentTime

        // Only accessDoublePoint == 1 with ads enabled takes the video path. Here the countdown is
        // left running, and VideoRewardCallback gets this listener to reach the holders and
        // dialog.
        if (config.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            // A new request id is made for each attempt and stored on the activity before the load
            // begins.
            activity.adVideoRewardRequestId = UUID.randomUUID().toString()
            AdManager.loadRewardAd(
                activity.videoRewardAdId.toString(),
                activity.adVideoRewardRequestId,
                activity,
                VideoRewardCallback(this),
                ""
            )
        } else {
            // Both holders must already hold a task and a Timer, or reading element fails.
            taskHolder.element.cancel()
            timerHolder.element.cancel()
            dialog.dismiss()
            activity.closePopShowInsertAd()
        }
    }
}
