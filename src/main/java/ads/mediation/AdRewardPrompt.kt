/*
 * Asks the Tuia request helper for a lottery ad, using the app and lottery keys looked up for this
 * app's package name. The reply comes back in a callback. The toast or the WebView screen is
 * started through the activity's runOnUiThread.
 */
package ads.mediation

import android.app.Activity
import android.content.Intent
import app.ads.UserSession
import com.jallenia.enums.ApplicationEnum
import com.jallenia.util.TuiaRequestUtil
import com.jalrarix.walke.view.activity.WebViewActivity

/**
 * The lottery of the tasks tab: fetches the lottery page (Tuia) and opens it in WebViewActivity.
 */
object AdRewardPrompt {

    fun show(activity: Activity) {
        val packageName = activity.packageName
        TuiaRequestUtil.requestAd(ApplicationEnum.getTuiaAppKey(packageName), ApplicationEnum.getTuiaLotteryKey(packageName)) { bean ->
            if (bean == null) {
                activity.runOnUiThread { ToastUtil.show("网络环境差，请稍后再试") }
                return@requestAd
            }
            // The click is reported only when the bean carries a report URL.
            bean.reportClickUrl?.let { TuiaRequestUtil.get2(it) }
            // The user id is appended with '&'. For example, page?a=1 becomes page?a=1&userId=42.
            val url = bean.activityUrl + "&userId=" + UserSession.instance.userId
            activity.runOnUiThread {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", url)
                activity.startActivity(intent)
            }
        }
    }
}
