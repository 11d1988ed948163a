/*
 * Closes the given dialog when a view is clicked, then runs the supplied cancel action.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

internal class SelectDialogCancelListener(
    private val dialog: Dialog,
    private val onCancel: () -> Unit

) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        onCancel.invoke()
    }
}
