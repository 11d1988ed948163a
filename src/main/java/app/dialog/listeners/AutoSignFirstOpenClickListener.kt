/*
 * Reports a first-open auto-sign event, then either hands off to the fragment's double-point
 * request or closes the dialog. The tracking map, timeout task and timer arrive through Ref
 * holders, so any other holder of the same Ref sees the entries written here and can cancel the
 * same task and timer.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import app.ads.AdShowConfig
import app.ads.DialogManager
import app.ads.StatisticsReporter
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jallenia.tracking.enums.AutoSignActionEnum
import com.jalrarix.walke.MyApplication
import kotlin.jvm.internal.Ref
import java.util.HashMap
import java.util.Timer

class AutoSignFirstOpenClickListener(
    @JvmField val fragment: ObveVioFragment,
    @JvmField val trackingMap: Ref.ObjectRef<HashMap<String, String>>,
    @JvmField val timerTaskRef: Ref.ObjectRef<*>, // UiTimeoutTask
    @JvmField val timerRef: Ref.ObjectRef<*>,     // Timer
    @JvmField val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        trackingMap.element["actionType"] = TrackingRequest.systemAction
        trackingMap.element["category"] = TrackingRequest.autoSignCategory
        trackingMap.element["action"] = AutoSignActionEnum.firstOpen.code.toString()
        // Reporting is skipped when no application context exists, but the map entries above are
        // written either way.
        MyApplication.appContext?.let { context ->
            StatisticsReporter.reportEvent(context, trackingMap.element)
        }

        try {
            val adStyle = fragment.doublePointDetail
            // The double-point path leaves the dialog and both timers running for
            // AutoSignConfirmListener to handle.
            if (adStyle != null && adStyle.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
                fragment.requestDoublePoint(AutoSignConfirmListener(this))
            } else {
                // Releases the second-dialog flag, then cancels the task and timer; the refs must
                // hold a UiTimeoutTask and a Timer, or the casts throw.
                DialogManager.onDialogDismissed(DialogManager.secondDialogFlag)

                (timerTaskRef.element as UiTimeoutTask).cancel()
                (timerRef.element as Timer).cancel()
                dialog.dismiss()
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }
}
