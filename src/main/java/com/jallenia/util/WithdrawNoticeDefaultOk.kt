/*
 * OK action whose invoke has no effect when it is called.
 */
package com.jallenia.util

internal object WithdrawNoticeDefaultOk : () -> Unit {
    override fun invoke() {
    }
}
