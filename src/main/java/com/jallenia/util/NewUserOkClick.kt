/*
 * Click handler that hands the dialog to onOk without dismissing it, leaving the closing to that
 * callback.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

class NewUserOkClick(
    private val onOk: (Dialog) -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onOk(dialog)
    }
}
