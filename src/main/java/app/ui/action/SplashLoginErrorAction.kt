/*
 * Runs when the splash login retry fails. It closes the loading dialog, shows a poor-network toast
 * and logs manual_login_error to Umeng with the channel.
 */
package app.ui.action

import app.analytics.AppVersion
import ads.mediation.LoadingDialogHelper as LottieDialogLoadingUtil
import ads.mediation.ToastUtil
import com.jalrarix.walke.MyApplication
import com.umeng.analytics.MobclickAgent

object SplashLoginErrorAction : () -> Unit {
    override fun invoke() {
        LottieDialogLoadingUtil.dismissDiaLog()
        ToastUtil.showToast("当前网络环境欠佳，请重新选择")
        MobclickAgent.onEvent(MyApplication.appContext, "manual_login_error", AppVersion.channel)
    }
}
