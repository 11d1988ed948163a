/*
 * Dismisses the wrapped dialog on click first, then calls the cancel action.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

internal class SignDialogCancelListener(
    private val dialog: Dialog,
    private val onCancel: () -> Unit

) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        onCancel.invoke()
    }
}
