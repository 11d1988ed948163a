/*
 * Click handler that passes its dialog to the OK action and does not dismiss it itself.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

internal class SelectDialogOkListener(
    private val onOK: (Dialog) -> Unit,
    private val dialog: Dialog,
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        onOK.invoke(dialog)
    }
}
