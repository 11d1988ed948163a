/*
 * Switches MainActivity to its idiom tab by casting the fragment's activity directly.
 */
package app.dialog.listeners

import android.view.View
import com.jalrarix.walke.view.activity.MainActivity

/** 点击后让 MainActivity 切换标签 */
class ToMainClickListener(
    val fragment: MainFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        (fragment.activity as MainActivity).selectIdiomTab()
    }
}
