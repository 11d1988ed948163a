/*
 * Click handler that forwards its dialog to the confirm action, which decides whether to dismiss
 * it.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

internal class SignDialogConfirmListener(
    private val onOK: (Dialog) -> Unit,
    private val dialog: Dialog,
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        onOK.invoke(dialog)
    }
}
