/*
 * Click handler that dismisses the dialog first and then runs the cancel callback.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

class IdiomExtraRewardSecondCancelClick(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancel()
    }
}
