/*
 * On click, dismisses the dialog and then runs the cancel action with no arguments.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

internal class WithdrawNoticeCancelListener(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        onCancel.invoke()
    }
}
