package lib.core.util

import android.view.View

/**
 * Click listeners that drop a tap coming within 500 ms of the last accepted one, on any view.
 */
object ClickHelper {
    private const val CLICK_INTERVAL = 500L

    private var lastClickTime = 0L

    @JvmStatic
    fun click(view: View?, action: (View) -> Unit) {
        view?.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= CLICK_INTERVAL) {
                lastClickTime = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun onClick(view: View?, action: (View) -> Unit) = click(view, action)

    @JvmStatic
    fun setClick(view: View?, action: (View) -> Unit) = click(view, action)

    @JvmStatic
    fun bindClick(view: View?, action: (View) -> Unit) = click(view, action)
}
