/*
 * Click handler that dismisses its dialog and then branches on firstPop. When firstPop is true it
 * opens the agreement confirm dialog with an action that calls onOk and an action that reopens the
 * agreement. When it is false it calls onExit.
 */
package com.jallenia.util

import android.app.Activity
import android.app.Dialog
import android.view.View

class NewAgreementButtonClick(
    private val dialog: Dialog,
    private val firstPop: Boolean,
    private val activity: Activity,
    private val onExit: () -> Unit,
    private val onOk: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        if (firstPop) {
            // The second action reopens the agreement dialog with false and the same onOk and
            // onExit.
            DialogHelper.showAgreementConfirmDialog(
                activity,
                NewAgreementConfirmAction(onOk),
                NewAgreementShowAgreementAction(activity, onOk, onExit)
            )
        } else {
            onExit()
        }
    }
}
