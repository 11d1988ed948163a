/*
 * On click, hands the dialog to the OK action, which decides whether to dismiss it.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

internal class SignDialogOkListener(
    private val onOK: (Dialog) -> Unit,
    private val dialog: Dialog,
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        onOK.invoke(dialog)
    }
}
