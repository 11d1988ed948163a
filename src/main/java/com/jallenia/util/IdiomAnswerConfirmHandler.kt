/*
 * Confirm listener for the idiom answer dialog that always dismisses the dialog first, then
 * branches on the answer result.
 */
package com.jallenia.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.sign.model.IdiomResult as IdiomAnswerData

/**
 * 成语答题对话框确认逻辑
 */
class IdiomAnswerConfirmHandler(
    private val dialog: Dialog,
    private val answerData: IdiomAnswerData,
    private val onOK: () -> Unit,
    private val activity: Activity?,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        // Only success equal to 1 counts as success and leads to onOK. Any other value takes the
        // cancel path, including the agreement check and onCancel.
        if (answerData.success == 1) {
            onOK()
        } else {
            activity?.let { DialogHelper.showAgreementIfNeeded(it) }
            onCancel()
        }
    }
}
