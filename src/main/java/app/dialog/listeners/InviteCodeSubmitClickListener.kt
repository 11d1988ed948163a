/*
 * Validates the invite code typed into the dialog's EditText and, if it is not blank, submits it
 * trimmed to the bind-parent reward endpoint, with GoldBeanDismissCallback handling the reply.
 */
package app.dialog.listeners

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import ads.mediation.ToastUtil
import kotlin.jvm.internal.Ref

/**
 * 邀请码提交按钮的点击监听器
 * 校验输入框非空后，将邀请码提交到服务端并绑定
 */
internal class InviteCodeSubmitClickListener(
    @JvmField val inviteView: InviteCodeClickListener,
    val codeFieldRef: Ref.ObjectRef<*>,
    @JvmField val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val code = (codeFieldRef.element as EditText).text.toString()
        // Whitespace-only input trims to empty and only shows a toast; " AB12 " would be sent as
        // "AB12".
        if (TextUtils.isEmpty(code.trim())) {
            ToastUtil.show("您还没有填写邀请码")
            return
        }
        val params = HashMap<String, String>().apply {
            put("inviteCode", (codeFieldRef.element as EditText).text.toString().trim())
        }
        inviteView.fragment.requestEarnData(
            "/point/receiveBindParentPoint",
            params,
            GoldBeanDismissCallback(this)
        )
    }
}
