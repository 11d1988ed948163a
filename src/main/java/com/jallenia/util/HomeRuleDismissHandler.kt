/*
 * Click listener for the home rule dialog's close button that only dismisses the dialog.
 */
package com.jallenia.util

import android.app.Dialog
import android.view.View

/**
 * 首页规则说明弹窗关闭按钮
 */
class HomeRuleDismissHandler(
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
