/*
 * Dispatches a home menu tap by the index given at construction. Index 0 logs an event and starts
 * GuaGuaActivity, 1 starts RemoveRedActivity, and 2 logs an event and asks MainActivity to open
 * its sport screen. Index 3 launches a share through AuthLauncher, 4 starts ClockInActivity and 5
 * posts an EmptyRecordD on the default EventBus. A null or unmatched index does nothing.
 */
package app.dialog.listeners

import android.content.Intent
import android.view.View
import app.analytics.AppVersion
import app.auth.AuthLauncher
import org.greenrobot.eventbus.EventBus
import app.sign.model.EmptyRecordD
import app.sign.model.ShareInfo
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.ConfigBean
import com.jalrarix.walke.view.activity.ClockInActivity
import com.jalrarix.walke.view.activity.GuaGuaActivity
import com.jalrarix.walke.view.activity.MainActivity
import com.jalrarix.walke.view.activity.RemoveRedActivity
import com.umeng.analytics.MobclickAgent

class HomeMenuClickListener(
    private val fragment: MainFragment,
    private val index: Int?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Each tracked tap sends the channel from AppVersion as the event value, so the
                // counts can be split by channel.
                MobclickAgent.onEvent(
                    MyApplication.appContext,
                    "main_collect_click_guagua",
                    AppVersion.channel
                )
                val intent = Intent(fragment.context, GuaGuaActivity::class.java)
                fragment.context?.startActivity(intent)
            }

            1 -> {
                val intent = Intent(fragment.context, RemoveRedActivity::class.java)
                fragment.context?.startActivity(intent)
            }

            2 -> {
                MobclickAgent.onEvent(
                    MyApplication.appContext,
                    "main_collect_click_sport",
                    AppVersion.channel
                )
                (fragment.activity as MainActivity).openSportActivity()
            }

            3 -> {
                val auth = AuthLauncher(fragment.activity)
                val shareInfo = ShareInfo()
                shareInfo.content = ""
                shareInfo.summary = "每天走几步就能挣钱，健康收益两不误"
                shareInfo.url = "我在走路赚钱乐App每天挣几十，你也一起来赚零花钱吧!"
                shareInfo.title = ConfigBean.shareUrl
                auth.launch(false, shareInfo)
                // The event is logged after launch is called, whereas cases 0 and 2 log before
                // acting.
                MobclickAgent.onEvent(
                    MyApplication.appContext,
                    "main_collect_click_invite",
                    AppVersion.channel
                )
            }

            4 -> {
                val intent = Intent(fragment.activity, ClockInActivity::class.java)
                // Unlike cases 0 and 1, this starts through the fragment itself, with the activity
                // as the intent's context.
                fragment.startActivity(intent)
            }

            5 -> {
                // Nothing is handled here; any subscriber to EmptyRecordD on the default bus
                // reacts to it.
                EventBus.getDefault().post(EmptyRecordD())
            }
        }
    }
}
