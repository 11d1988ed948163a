/*
 * Confirm listener for the shared countdown dialog that first stops the countdown task and its
 * Timer so no later tick changes the views. With accessDouble set, it leaves the dialog open,
 * shows the button and close icon as if the countdown had finished, and passes the dialog to onOK.
 * Otherwise it follows the same path as the cancel listener.
 */
package com.jallenia.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.Timer

/**
 * 公共对话框确认逻辑
 */
class CommonConfirmHandler(
    private val dialogTimerTask: CountdownTimerTask,
    private val dialogTimer: Timer,
    private val accessDouble: Boolean,
    private val tvButton: TextView,
    private val tvCountdownNum: TextView,
    private val ivClose: ImageView,
    private val onOK: (Dialog) -> Unit,
    private val dialog: Dialog,
    private val activity: Activity?,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialogTimerTask.cancel()
        dialogTimer.cancel()
        // Only this branch keeps the dialog showing; onOK receives it and decides what happens
        // next.
        if (accessDouble) {
            tvButton.visibility = View.VISIBLE
            tvButton.isClickable = true
            tvCountdownNum.visibility = android.view.View.GONE
            ivClose.visibility = View.VISIBLE
            onOK.invoke(dialog)
        } else {
            dialog.dismiss()
            activity?.let { DialogHelper.showAgreementIfNeeded(it) }
            onCancel()
        }
    }
}
