/*
 * Click handler that dismisses the dialog and then runs the cancel callback.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

class SelectDialogCancelClick(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancel()
    }
}
