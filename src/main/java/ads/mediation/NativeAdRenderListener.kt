/*
 * Renders the first item of a native ad response into a container by using its first image as the
 * container background. It also registers the container as the item's only clickable view through
 * NativeRenderInteractionListener. Every failure path calls callback.onFailed and hides the
 * container.
 */
package ads.mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.image.drawable.ImageLoader
import com.dorvanor.sdk.BDAdvanceNativeRenderItem
import com.dorvanor.sdk.BDAdvanceNativeRenderListener

class NativeAdRenderListener(
    @JvmField val callback: BdAdLoader.LoadListener,
    private val container: ViewGroup,
    private val activity: Activity,
    @JvmField val position: Int
) : BDAdvanceNativeRenderListener {

    override fun onAdFailed() {
        callback.onFailed()
        container.visibility = View.GONE
    }

    override fun onLoadAd(list: List<BDAdvanceNativeRenderItem>?) {
        if (list == null || list.size == 0) {
            callback.onFailed()
            container.visibility = View.GONE
            return
        }
        val adData = list[0]
        container.removeAllViews()
        container.background = null
        // An item without images cannot be shown, because its first image is the only content
        // drawn.
        if (adData.imageList == null || adData.imageList.size == 0) {
            callback.onFailed()
            container.visibility = View.GONE
            return
        }

        // Success or failure is reported only once the image loads asynchronously, while click
        // registration below runs straight away.
        ImageLoader.loadDrawable(activity, adData.imageList[0]) { success, drawable ->
            if (success) {
                callback.success()
            } else {
                callback.onFailed()
            }
            drawable?.let {
                container.background = it
            }
        }

        val clickableViews = ArrayList<View>()
        clickableViews.add(container)
        adData.registerViewForInteraction(container, clickableViews, NativeRenderInteractionListener(this))
    }
}
