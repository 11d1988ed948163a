/*
 * Switches MainActivity to its luck tab; a null context aborts, and a tap within 1000 ms of the
 * last accepted one is ignored without updating lastClickTime.
 */
package app.dialog.listeners

import android.view.View
import com.jalrarix.walke.view.activity.MainActivity

// 点击后让 MainActivity 切换标签，1 秒内重复点击忽略
class MainActivityClickListener(
    val fragment: ObveVioFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        fragment.context ?: return

        if (now - fragment.lastClickTime < 1000) return
        fragment.lastClickTime = now

        (fragment.activity as MainActivity).selectLuckTab()
    }
}
