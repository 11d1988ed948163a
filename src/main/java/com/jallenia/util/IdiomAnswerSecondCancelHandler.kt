/*
 * Second cancel target for the idiom answer dialog, with the same dismiss, agreement check and
 * onCancel order.
 */
package com.jallenia.util

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * 成语答题对话框取消逻辑
 */
class IdiomAnswerSecondCancelHandler(
    private val dialog: Dialog,
    private val activity: Activity?,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        activity?.let { DialogHelper.showAgreementIfNeeded(it) }
        onCancel()
    }
}
