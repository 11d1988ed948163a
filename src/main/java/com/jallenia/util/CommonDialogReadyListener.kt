/*
 * Shared do-nothing callback for places that require a (Dialog) -> Unit but have no work to do.
 */
package com.jallenia.util

import android.app.Dialog

/**
 * 公共对话框的默认空回调
 */
object CommonDialogReadyListener : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) {
        // do nothing
    }
}
