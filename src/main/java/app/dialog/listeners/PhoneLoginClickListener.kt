/*
 * Handles phone-binding taps: after the 500 ms debounce, it opens the phone login screen while the
 * task's isComplete is 0, and otherwise claims the bind-mobile reward.
 */
package app.dialog.listeners

import android.content.Intent
import android.view.View
import app.sign.model.SignInInfo
import com.jalrarix.walke.view.activity.PhoneLoginActicity
import kotlin.jvm.internal.Ref

/**
 * 手机登录绑定按钮点击监听器
 * 未完成时跳转到手机登录页面，已完成时直接领取奖励
 */
internal class PhoneLoginClickListener(
    @JvmField val requester: ObveVioFragment,
    @JvmField val bindState: SignInInfo.NewbieTask,
    @JvmField val viewRef: Ref.ObjectRef<*>,
    @JvmField val dialogRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - requester.lastClickTime < 500) {
            // lastClickTime is the same field the bind-WeChat listener uses, so a tap within 500
            // ms of a tap on either button is dropped and refreshes the stamp.
            requester.lastClickTime = now
            return
        }
        requester.lastClickTime = now

        if (bindState.isComplete == 0) {
            val intent = Intent(requester.context, PhoneLoginActicity::class.java).apply {
                putExtra("from", 1)
            }
            requester.startActivity(intent)
        } else {
            requester.requestEarnData("/point/receiveBindMobilePoint",
                HashMap<String, String>(),
                GoldBeanCallback(this)
            )
        }
    }
}
