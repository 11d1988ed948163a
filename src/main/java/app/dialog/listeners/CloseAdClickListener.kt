/*
 * Closes the ad dialog by cancelling the countdown task and its timer, dismissing the dialog and
 * calling closePopShowInsertAd. Only when trackEnabled is true does it report a second-close event
 * with the given category and post AdInsertRequestTask one second later. The report is skipped if
 * appContext is null, but the delayed task is still posted.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import app.ads.StatisticsReporter
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jallenia.tracking.enums.AutoSignActionEnum
import com.jalrarix.walke.MyApplication
import java.util.HashMap
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * 广告弹窗的关闭按钮：停止计时、上报关闭、检查插屏
 */
class CloseAdClickListener(
    @JvmField val fragment: ObveVioFragment,
    val countdownTask: CountdownTask,
    val timerRef: Ref.ObjectRef<*>,
    @JvmField val dialog: Dialog,
    val trackEnabled: Boolean,
    @JvmField val category: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        countdownTask.cancel()
        (timerRef.element as Timer).cancel()
        dialog.dismiss()
        fragment.closePopShowInsertAd()
        if (!trackEnabled) return

        val eventMap = HashMap<String, String>()
        eventMap["actionType"] = TrackingRequest.systemAction
        eventMap["category"] = category
        eventMap["action"] = AutoSignActionEnum.secondClose.code.toString()

        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(it, eventMap)
        }

        fragment.handler.postDelayed(AdInsertRequestTask(this), 1000L)
    }
}
