/*
 * Dismisses the dialog on click, then runs the OK action with no arguments.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

internal class WithdrawNoticeOkListener(
    private val dialog: Dialog,
    private val onOK: () -> Unit
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        onOK.invoke()
    }
}
