/*
 * Handles the close click on a double dialog. It fills the shared tracking map with a close event
 * and reports it when an application context exists. It then tells DialogManager the third dialog
 * is gone and dismisses this dialog.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import app.tracking.TrackingEventMapper
import app.ads.DialogManager
import app.ads.StatisticsReporter
import com.jallenia.tracking.enums.DoubleDialogActionEnum
import com.jalrarix.walke.MyApplication
import kotlin.jvm.internal.Ref

class TrackingDismissListener(
    val elementHolder: Ref.ObjectRef<HashMap<String, String>>,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The map is changed in place, so these three keys overwrite whatever values other code
        // left there.
        elementHolder.element["actionType"] = TrackingEventMapper.click
        elementHolder.element["category"] = TrackingEventMapper.doubleDialog
        elementHolder.element["action"] = DoubleDialogActionEnum.close.code.toString()
        // If appContext is null, the report is skipped but the dismissal still happens.
        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(it, elementHolder.element)
        }
        DialogManager.onDialogDismissed(DialogManager.thirdDialogFlag)
        dialog.dismiss()
    }
}
