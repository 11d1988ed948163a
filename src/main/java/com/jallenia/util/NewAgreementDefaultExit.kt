/*
 * A no-argument callback whose invoke does nothing when called.
 */
package com.jallenia.util

object NewAgreementDefaultExit : () -> Unit {
    override fun invoke() {
    }
}
