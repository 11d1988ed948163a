package com.jallenia.util

/**
 * 公共对话框的默认空操作
 */
object CommonNoOpAction : () -> Unit {
    /**
     * Shared default for optional callbacks; one instance serves every caller.
     */
    override fun invoke() {
        // do nothing
    }
}
