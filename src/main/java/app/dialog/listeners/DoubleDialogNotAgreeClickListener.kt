/*
 * Handles the double dialog's not-agree click: it writes click-type tracking entries with the
 * not-agree action code, reports them when an application context exists, then releases the
 * third-dialog flag and dismisses the dialog.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import app.ads.DialogManager
import app.ads.StatisticsReporter
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jallenia.tracking.enums.DoubleDialogActionEnum
import com.jalrarix.walke.MyApplication
import kotlin.jvm.internal.Ref

class DoubleDialogNotAgreeClickListener(
    val trackingMap: Ref.ObjectRef<HashMap<String, String>>,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only these three keys are overwritten; any other entries in the shared map are kept.
        trackingMap.element["actionType"] = TrackingRequest.clickAction
        trackingMap.element["category"] = TrackingRequest.doubleDialogCategory
        trackingMap.element["action"] = DoubleDialogActionEnum.notAgree.code.toString()
        MyApplication.appContext?.let { context -> 
            StatisticsReporter.reportEvent(context, trackingMap.element)
        }
        DialogManager.onDialogDismissed(DialogManager.thirdDialogFlag)
        dialog.dismiss()
    }
}
