/*
 * Handles bind-WeChat taps: after a 500 ms debounce stored on the requester, it either starts
 * WeChat authorization or claims the bind reward, chosen by the session's bindWechat flag.
 */
package app.dialog.listeners

import android.view.View
import app.ads.UserSession
import app.sign.model.SignInInfo
import kotlin.jvm.internal.Ref

/**
 * 绑定微信按钮点击回调。用户点击后触发微信登录授权或领取奖励。
 */
internal class BindWechatClickListener(
    @JvmField val requester: ObveVioFragment,
    @JvmField val viewRef: Ref.ObjectRef<*>,
    @JvmField val dialogRef: Ref.ObjectRef<*>,
    @JvmField val bindState: SignInInfo.NewbieTask
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 快速点击防抖，500ms 内重复点击不响应
        val now = System.currentTimeMillis()
        if (now - requester.lastClickTime < 500) {
            // Dropped taps also refresh the stamp, so taps at 0, 300 and 600 ms let only the first
            // through.
            requester.lastClickTime = now
            return
        }
        requester.lastClickTime = now

        // Any nonzero flag is treated as bound.
        if (UserSession.instance.userInfo.bindWechat == 0) {
            // 未绑定微信，调起微信登录授权
            requester.bindWechat()
        } else {
            // 已绑定，领取奖励
            requester.requestEarnData("/point/receiveBindWechatPoint",
                HashMap<String, String>(),
                CountdownGoldCallback(this)
            )
        }
    }
}
