/*
 * Click handler that dismisses the dialog and calls no callback.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

class LuckRuleCloseClick(
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
