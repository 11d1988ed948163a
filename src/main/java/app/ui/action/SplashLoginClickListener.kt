/*
 * Handles the retry button on the splash dialog held with LoginFailDialogTask. Clicks are
 * debounced through the activity's startTime. With an empty token, it shows a loading dialog and
 * runs a login check. If a token already exists, it goes straight to the main screen. The success
 * lambda reports a launch event, logs to Umeng, closes both dialogs and loads the splash ad, while
 * SplashLoginErrorAction handles the other outcome.
 */
package app.ui.action

import android.app.Dialog
import android.view.View
import app.analytics.AppVersion
import app.tracking.TrackingEventMapper
import app.ads.StatisticsReporter
import app.ads.UserSession
import ads.mediation.LoadingDialogHelper as LottieDialogLoadingUtil
import com.jallenia.tracking.enums.LaunchActionEnum
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.view.activity.SplashActivity
import com.umeng.analytics.MobclickAgent

class SplashLoginClickListener(
    @JvmField val holder: LoginFailDialogTask,
    @JvmField val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if (currentTime - holder.activity.startTime < 1000) {
            // A rejected click still moves startTime forward, so a second tap within a second of
            // the last one is always dropped.
            holder.activity.startTime = currentTime
            return
        }
        holder.activity.startTime = currentTime

        if (UserSession.instance.token == "") {
            LottieDialogLoadingUtil.showDialog(holder.activity, "玩命加载中")
            holder.activity.runWithLoginCheck(
                {
                    // The params and tracking holders come from the dialog task, and the params
                    // map is filled in place.
                    holder.paramsRef.element["actionType"] = TrackingEventMapper.click
                    holder.paramsRef.element["category"] = TrackingEventMapper.launch
                    holder.paramsRef.element["action"] = LaunchActionEnum.secondRegisterSuccess.code.toString()
                    StatisticsReporter.reportEvent(holder.trackingRef.element, holder.paramsRef.element)

                    MobclickAgent.onEvent(MyApplication.appContext, "manual_login_success", AppVersion.channel)
                    // The loading dialog closes first, then this dialog, and only then does the
                    // splash ad load.
                    LottieDialogLoadingUtil.dismissDiaLog()
                    dialog.dismiss()
                    holder.activity.loadSplashAd()
                },
                SplashLoginErrorAction,
            )
        } else {
            // A token is already present, so no login is attempted.
            holder.activity.goToMainOnUiThread()
        }
    }
}
