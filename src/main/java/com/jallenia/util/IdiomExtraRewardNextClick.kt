/*
 * Click handler that dismisses the dialog and then hands onOk the next index.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

class IdiomExtraRewardNextClick(
    private val dialog: Dialog,
    private val onOk: (Int) -> Unit,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        // For example, a stored index of 2 calls onOk(3).
        onOk(index + 1)
    }
}
