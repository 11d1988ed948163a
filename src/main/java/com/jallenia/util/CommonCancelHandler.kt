/*
 * Cancel listener for the shared countdown dialog that stops the countdown task and its Timer,
 * dismisses the dialog, then calls DialogHelper.showAgreementIfNeeded when an activity is present.
 */
package com.jallenia.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import java.util.Timer

/**
 * 公共对话框取消逻辑
 */
class CommonCancelHandler(
    private val dialogTimerTask: CountdownTimerTask,
    private val dialogTimer: Timer,
    private val dialog: Dialog,
    private val activity: Activity?,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The task and Timer are cancelled before dismissing so no further tick writes to the
        // views of a closed dialog.
        dialogTimerTask.cancel()
        dialogTimer.cancel()
        dialog.dismiss()
        activity?.let { DialogHelper.showAgreementIfNeeded(it) }
        onCancel()
    }
}
