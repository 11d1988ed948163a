/*
 * Click handler for the invite-code field. If the trimmed text is empty it shows a toast;
 * otherwise it passes the dialog and the trimmed code to onOk.
 */
package com.jallenia.util

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import ads.mediation.ToastUtil

class InviteCodeOkClick(
    private val etCode: EditText,
    private val activity: Activity,
    private val onOk: (Dialog, String) -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (TextUtils.isEmpty(etCode.text.toString().trim())) {
            ToastUtil.show(activity, "您还没有填写邀请码")
        } else {
            // The dialog stays open here; onOk receives it and decides when to close it.
            onOk(dialog, etCode.text.toString().trim())
        }
    }
}
