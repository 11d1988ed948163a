/*
 * Handles the bind-invite-code entry of the newbie task after a 500 ms tap filter. A user whose
 * userType and loginType are both not 1 gets a confirm dialog whose second button runs
 * OpenLoginClickListener. A logged-in user with an unfinished task gets a dialog for entering the
 * code, with its own submit and close listeners. A finished task instead requests
 * /point/receiveBindParentPoint with empty params, using GoldBeanHideListener as the callback.
 */
package app.dialog.listeners

import ads.mediation.ConfirmDialog
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ads.UserSession
import app.sign.model.SignInInfo
import com.csxx.walker.R
import java.util.HashMap
import kotlin.jvm.internal.Ref

// 绑定邀请码的点击
class InviteCodeClickListener(
    @JvmField val fragment: ObveVioFragment,
    @JvmField val state: SignInInfo.NewbieTask,
    @JvmField val codeRef: Ref.ObjectRef<*>,
    @JvmField val tempRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Rejected taps also refresh lastClickTime, so tapping more often than every 500 ms stays
        // ignored throughout.
        if (now - fragment.lastClickTime < 500) {
            fragment.lastClickTime = now
            return
        }
        fragment.lastClickTime = now

        // Either flag equal to 1 counts as logged in.
        if (UserSession.instance.userInfo.userType != 1 &&
            UserSession.instance.userInfo.loginType != 1
        ) {
            ConfirmDialog.showDialog(
                fragment.activity,
                "温馨提示",
                "您还没有登录哦",
                "取消",
                "去登录",
                NoOpClickListener.INSTANCE,
                OpenLoginClickListener(this)
            )
        } else {
            if (state.isComplete == 0) {
                // 未完成：弹出填写邀请码
                val dialog = Dialog(fragment.context, R.style.NewADDialogStyle)
                val dialogView = LayoutInflater.from(fragment.context)
                    .inflate(R.layout.dialog_write_invite_code, null)
                // The EditText is wrapped in a Ref so the submit listener reads the same field the
                // dialog shows.
                val editTextRef = Ref.ObjectRef<EditText>()
                editTextRef.element = dialogView.findViewById<EditText>(R.id.et_code)
                val rlSubmit = dialogView.findViewById<RelativeLayout>(R.id.rl_submit)
                val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
                rlSubmit.setOnClickListener(InviteCodeSubmitClickListener(this, editTextRef, dialog))
                ivClose.setOnClickListener(DialogDismissClickListener(dialog))

                dialog.setContentView(dialogView)
                dialog.setOnShowListener(DialogFullScreenListener3(dialog))
                dialog.setCanceledOnTouchOutside(false)
                // The dialog is built either way, but it is shown only while the fragment is
                // attached.
                if (!fragment.isDetached) {
                    dialog.show()
                }
            } else {
                // 否则请求领取绑定奖励
                val params = HashMap<String, String?>()
                fragment.requestEarnData(
                    "/point/receiveBindParentPoint",
                    params,
                    GoldBeanHideListener(this)
                )
            }
        }
    }
}
