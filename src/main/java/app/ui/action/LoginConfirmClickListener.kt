/*
 * Handles the confirm button of a login-failure dialog. After a one-second debounce, it goes
 * straight to the main screen if a session token already exists. Otherwise it shows a loading
 * dialog and asks the activity to log in again, passing one block for success and one for failure.
 * The tap timestamp and the tracking params map belong to loginContext, so other code that reads
 * them sees the values written here.
 */
package app.ui.action

import android.app.Dialog
import android.view.View
import app.ads.StatisticsReporter
import app.ads.UserSession
import app.analytics.AppVersion
import app.tracking.TrackingEventMapper as TrackingRequest
import ads.mediation.LoadingDialogHelper as LottieLoadingDialogHelper
import ads.mediation.ToastUtil
import com.jallenia.tracking.enums.LaunchActionEnum
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.view.activity.SplashActivity
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

class LoginConfirmClickListener(
    @JvmField val loginContext: LoginFailDialogTask,
    @JvmField val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Ignore taps that follow the previous one within a second
        if (now - loginContext.activity.startTime < 1000) {
            loginContext.activity.startTime = now
            // startTime is refreshed even when a tap is dropped, so a steady run of quick taps
            // keeps being dropped: after a tap accepted at 0 ms, taps at 900, 1700 and 2500 ms are
            // all ignored, because each gap is under 1000 ms.
            return
        }
        loginContext.activity.startTime = now
        // A non-empty token skips the login request entirely, so no loading dialog or tracking
        // event appears on this path.
        if (UserSession.instance.getToken() != "") {
            loginContext.activity.goToMainOnUiThread()
        } else {
            LottieLoadingDialogHelper.showLoadingDialog(loginContext.activity, "玩命加载中")
            // The first block fills the shared params map with the launch click fields, reports it
            // and logs a success event. It then closes the loading dialog and this dialog before
            // loadSplashAd, so the ad does not start behind them.
            loginContext.activity.runWithLoginCheck({
                (loginContext.paramsRef.element as HashMap<String, String>).put(
                    "actionType",
                    TrackingRequest.clickAction
                )
                (loginContext.paramsRef.element as HashMap<String, String>).put(
                    "category",
                    TrackingRequest.launchCategory
                )
                (loginContext.paramsRef.element as HashMap<String, String>).put(
                    "action",
                    LaunchActionEnum.secondRegisterSuccess.code.toString()
                )
                StatisticsReporter.reportEvent(
                    loginContext.trackingRef.element as SplashActivity,
                    loginContext.paramsRef.element as HashMap<String, String>
                )
                MobclickAgent.onEvent(MyApplication.appContext, "manual_login_success", AppVersion.channel)
                LottieLoadingDialogHelper.dismissLoadingDialog()
                dialog.dismiss()
                loginContext.activity.loadSplashAd()
            }, {
                // The failure block closes the loading dialog but leaves this dialog open, so the
                // user can tap confirm again.
                LottieLoadingDialogHelper.dismissLoadingDialog()
                ToastUtil.show("当前网络环境欠佳，请重新选择")
                MobclickAgent.onEvent(MyApplication.appContext, "manual_login_error", AppVersion.channel)
            })
        }
    }
}
