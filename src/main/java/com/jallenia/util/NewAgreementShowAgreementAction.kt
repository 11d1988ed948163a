/*
 * Callback that reopens the agreement dialog through DialogHelper, passing false as its second
 * argument. It wraps onOk in the agree action and onExit in the exit action.
 */
package com.jallenia.util

import android.app.Activity

class NewAgreementShowAgreementAction(
    private val activity: Activity,
    private val onOk: () -> Unit,
    private val onExit: () -> Unit
) : () -> Unit {
    override fun invoke() = showAgreement()

    private fun showAgreement() {
        DialogHelper.showNewAgreementDialog(
            activity, false,
            NewAgreementAgreeAction(onOk),
            NewAgreementExitAction(onExit)
        )
    }
}
