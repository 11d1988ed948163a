/*
 * Click handler that dismisses the dialog and then calls onOk.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

class NewUserRedPacketOkClick(
    private val dialog: Dialog,
    private val onOk: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onOk()
    }
}
