/*
 * Click listener that dismisses the given dialog and then invokes onOK, so the callback always
 * runs after the dialog is closed.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

/**
 * 协议确认弹窗：关闭后执行 onOK
 */
class AgreementConfirmOkHandler(
    private val dialog: Dialog,
    private val onOK: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onOK.invoke()
    }
}
