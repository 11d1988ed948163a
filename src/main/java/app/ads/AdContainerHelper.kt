package app.ads

import android.view.View
import android.view.ViewGroup

/**
 * Small steps every ad container goes through: an ad view is taken out of any old parent before
 * it is added, and the container is shown once it holds an ad or hidden when it has none.
 */
object AdContainerHelper {
    @JvmStatic
    fun detachFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    @JvmStatic
    fun prepare(view: View?) {
        detachFromParent(view)
    }

    @JvmStatic
    fun show(container: ViewGroup) {
        container.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(container: ViewGroup) {
        container.visibility = View.GONE
    }

    @JvmStatic
    fun refreshContainer(container: ViewGroup) {
        show(container)
        container.requestLayout()
    }
}
