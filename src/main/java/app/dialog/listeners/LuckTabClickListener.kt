/*
 * On tap, switches MainActivity to its luck tab; the fragment's host must be a MainActivity or the
 * cast throws.
 */
package app.dialog.listeners

import android.view.View
import com.jalrarix.walke.view.activity.MainActivity

class LuckTabClickListener(
    private val fragment: MainFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        (fragment.activity as MainActivity).selectLuckTab()
    }
}
