/*
 * Click handler for the close icon of the splash login-failure dialog. After a one-second
 * debounce, an empty session token leads to a loading dialog and a login attempt through
 * runWithLoginCheck: on success the shared params are filled, a report and a manual_login_success
 * event are sent, both dialogs close and the splash ad loads. On failure a toast and a
 * manual_login_error event follow. A non-empty token goes straight to main.
 */
package app.ui.action

import ads.mediation.LoadingDialogHelper as LottieLoadingDialogHelper
import ads.mediation.ToastUtil
import android.app.Dialog
import android.view.View
import app.analytics.AppVersion
import app.ads.StatisticsReporter
import app.ads.UserSession
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jallenia.tracking.enums.LaunchActionEnum
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.view.activity.SplashActivity
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

class SplashLoginClickListener2(
    @JvmField val holder: LoginFailDialogTask,
    @JvmField val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Ignore taps that follow the previous one within a second
        if (now - SplashActivity.getStartTime(holder.activity) < 1000L) {
            // Ignored taps still refresh the stored time, so taps every 800 ms keep being dropped
            // after the first.
            SplashActivity.setStartTime(holder.activity, now)
            return
        }
        SplashActivity.setStartTime(holder.activity, now)
        if (UserSession.instance.token == "") {
            LottieLoadingDialogHelper.showLoadingDialog(holder.activity, "玩命加载中")
            // The loading dialog is dismissed in both lambdas, so it closes whichever of them
            // runs.
            SplashActivity.runWithLoginCheck(holder.activity, {
                (holder.paramsRef.element as HashMap<String, String>)["actionType"] = TrackingRequest.clickAction
                (holder.paramsRef.element as HashMap<String, String>)["category"] = TrackingRequest.launchCategory
                (holder.paramsRef.element as HashMap<String, String>)["action"] = LaunchActionEnum.secondRegisterSuccess.getCode().toString()
                // The three keys are written into the map held by paramsRef before the report, so
                // it sends them.
                StatisticsReporter.reportEvent(holder.trackingRef.element as SplashActivity, holder.paramsRef.element as HashMap<String, String>)
                MobclickAgent.onEvent(MyApplication.appContext, "manual_login_success", AppVersion.channel)
                LottieLoadingDialogHelper.dismissLoadingDialog()
                dialog.dismiss()
                SplashActivity.loadSplashAd(holder.activity)
            }) {
                LottieLoadingDialogHelper.dismissLoadingDialog()
                ToastUtil.showToast("当前网络环境欠佳，请重新选择")
                MobclickAgent.onEvent(MyApplication.appContext, "manual_login_error", AppVersion.channel)
            }
            return
        }
        SplashActivity.goToMain(holder.activity)
    }
}
