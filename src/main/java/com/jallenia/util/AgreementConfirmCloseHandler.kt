/*
 * Click listener for a confirmation dialog that dismisses the dialog first and then runs the
 * supplied onClose callback.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

/**
 * 协议确认弹窗：关闭后执行 onClose
 */
class AgreementConfirmCloseHandler(
    private val dialog: Dialog,
    private val onClose: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onClose.invoke()
    }
}
