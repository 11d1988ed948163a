/*
 * Callback that forwards each call to onOk through confirm.
 */
package com.jallenia.util

class NewAgreementAgreeAction(
    private val onOk: () -> Unit
) : () -> Unit {
    override fun invoke() = confirm()

    private fun confirm() {
        onOk()
    }
}
