/*
 * Cancel action that does nothing when it is invoked.
 */
package com.jallenia.util

internal object WithdrawNoticeDefaultCancel : () -> Unit {
    override fun invoke() {
    }
}
