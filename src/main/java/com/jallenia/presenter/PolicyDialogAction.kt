/*
 * Shows the new agreement dialog only when no "policy:agree" value is stored. Agreeing is handled
 * by AgreePolicyAction, and exiting finishes the activity.
 */
package com.jallenia.presenter

import android.annotation.SuppressLint
import android.app.Activity
import com.jallenia.base.BaseActivity
import com.jallenia.util.DialogHelper
import ads.mediation.PrefsHelper as PolicyStore

class PolicyDialogAction(private val presenter: MainFragmentPresenter, private val activity: Activity): () -> Unit {
    override fun invoke() {
        showPolicyDialog()
    }

    @SuppressLint("CheckResult")
    fun showPolicyDialog() {
        val policy = PolicyStore.getString(presenter.context,"policy:agree")
        // Any stored non-empty value means the user already agreed, so nothing is shown.
        if (policy == "") {
            DialogHelper.showNewAgreementDialog(
                activity,
                onAgree = AgreePolicyAction(presenter,activity),
                onExit = {  (activity as BaseActivity).finish() }
            )
        }
    }
}
