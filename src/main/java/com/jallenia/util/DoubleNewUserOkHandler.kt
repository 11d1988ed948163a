/*
 * Confirm listener that passes the dialog to onOK without dismissing it, so the dialog stays open
 * unless onOK closes it.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

/**
 * 新手双倍提示弹窗确定点击
 */
class DoubleNewUserOkHandler(
    private val onOK: (Dialog) -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onOK.invoke(dialog)
    }
}
