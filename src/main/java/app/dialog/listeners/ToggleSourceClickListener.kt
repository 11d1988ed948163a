/*
 * Hides the detail TextView and shows the source one, both read from the refs at tap time, so
 * later assignments are seen.
 */
package app.dialog.listeners

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

// 点击后隐藏详情文字并显示来源文字
class ToggleSourceClickListener(
    val seaDetailRef: Ref.ObjectRef<*>,
    val sourceRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        (seaDetailRef.element as TextView).visibility = View.GONE
        (sourceRef.element as TextView).visibility = View.VISIBLE
    }
}
