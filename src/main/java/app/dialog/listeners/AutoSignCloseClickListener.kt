/*
 * Handles the close button of the auto-sign dialog. It tags the shared event map as a first-close
 * system action and reports it when an application context exists. Then it stops the countdown
 * task and timer, dismisses the dialog and asks the fragment for its close-time interstitial. When
 * ads are enabled, an AdRequestRunnable is posted one second later on the fragment's handler.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.AdShowConfig
import app.ads.StatisticsReporter
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jallenia.tracking.enums.AutoSignActionEnum
import com.jalrarix.walke.MyApplication
import java.util.Timer

class AutoSignCloseClickListener(
    @JvmField val fragment: ObveVioFragment,
    val event: HashMap<String, String>,
    val uiTimeoutTask: UiTimeoutTask,
    val timer: Timer,
    @JvmField val dialog: Dialog,
    @JvmField val activity: FragmentActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The map is changed in place, so these three keys overwrite whatever values the caller
        // already put there.
        event["actionType"] = TrackingRequest.systemAction
        event["category"] = TrackingRequest.autoSignCategory
        event["action"] = AutoSignActionEnum.firstClose.getCode().toString()

        val context = MyApplication.appContext
        if (context != null) {
            StatisticsReporter.reportEvent(
                context,
                event
            )
        }

        // Both the task and its timer are stopped so that no scheduled tick runs after the dialog
        // is gone.
        uiTimeoutTask.cancel()
        timer.cancel()
        dialog.dismiss()
        fragment.closePopShowInsertAd()
        if (AdShowConfig.isShowAd()) {
            fragment.handler.postDelayed(
                AdRequestRunnable(this),
                1000L
            )
        }
    }
}
