/*
 * Makes the given dialog's window fill the screen in both directions as soon as it is shown.
 */
package com.jalrarix.walke.view.fragment

import android.app.Dialog
import android.content.DialogInterface

internal class RaceDialogFullScreenListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        dialog.window!!.setLayout(-1, -1)
    }
}
