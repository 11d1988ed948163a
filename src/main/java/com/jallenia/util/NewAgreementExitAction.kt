/*
 * Callback that forwards each call to onExit through exit.
 */
package com.jallenia.util

class NewAgreementExitAction(
    private val onExit: () -> Unit
) : () -> Unit {
    override fun invoke() = exit()

    private fun exit() {
        onExit()
    }
}
