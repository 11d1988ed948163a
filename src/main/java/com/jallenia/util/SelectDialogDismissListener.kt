/*
 * A (Dialog) callback that ignores the dialog it is given.
 */
package com.jallenia.util

import android.app.Dialog

object SelectDialogDismissListener : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
    }
}
