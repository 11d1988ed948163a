/*
 * Cancel listener for the new-user double dialog that dismisses the dialog and then runs onCancel.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

/**
 * 新手双倍提示弹窗取消点击
 */
class DoubleNewUserCancelHandler(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancel.invoke()
    }
}
