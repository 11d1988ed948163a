/*
 * Second cancel target for the double notice dialog, which dismisses it and then invokes onCancel.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

/**
 * 双倍提示弹窗另一处取消点击
 */
class DoubleNoticeSecondCancelHandler(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancel.invoke()
    }
}
