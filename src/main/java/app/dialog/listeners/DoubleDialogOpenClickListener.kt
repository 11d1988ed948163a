/*
 * Handles the double dialog's open click: it records click-type tracking entries with the open
 * action code, reports them when an application context exists, starts the fragment's reward video
 * with argument 1 and this dialog, then dismisses the dialog.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import app.ads.StatisticsReporter
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jallenia.tracking.enums.DoubleDialogActionEnum
import com.jalrarix.walke.MyApplication
import kotlin.jvm.internal.Ref

class DoubleDialogOpenClickListener(
    val fragment: MainFragment,
    val trackingMap: Ref.ObjectRef<HashMap<String, String>>,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Overwrites only these three keys in the shared map and keeps its other entries.
        trackingMap.element["actionType"] = TrackingRequest.clickAction
        trackingMap.element["category"] = TrackingRequest.doubleDialogCategory
        trackingMap.element["action"] = DoubleDialogActionEnum.open.code.toString()
        MyApplication.appContext?.let { context -> 
            StatisticsReporter.reportEvent(context, trackingMap.element)
        }
        // The dialog is dismissed as soon as showRewardVideo returns.
        fragment.showRewardVideo(1, dialog)
        dialog.dismiss()
    }
}
