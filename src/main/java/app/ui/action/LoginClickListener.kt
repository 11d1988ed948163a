/*
 * Guards WeChat login against repeated taps: the login layout is made unclickable, login is
 * started, and a coroutine on the main dispatcher restores clickability later.
 */
package app.ui.action

import android.view.View
import com.jalrarix.walke.view.activity.ChooseLoginActicity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginClickListener(
    @JvmField val activity: ChooseLoginActicity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Make the login layout clickable again after two seconds
        GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            ChooseLoginActicity.getWechatLoginLayout(activity)?.setClickable(true)
        }
        // This runs before the coroutine's delay ends, so the layout stays blocked for the whole
        // two seconds.
        ChooseLoginActicity.getWechatLoginLayout(activity).setClickable(false)
        ChooseLoginActicity.launchWeChatLogin(activity)
    }
}
