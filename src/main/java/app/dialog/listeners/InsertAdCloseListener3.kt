/*
 * Callback for the interstitial that TaskItemClickListener loads. Showing the ad does nothing;
 * closing it opens the fragment's point dialog with the item's point value, position and tapped
 * view.
 */
package app.dialog.listeners

import android.view.View
import app.ad.callback.InsertAdListener
import app.config.model.AppStatusConfig

class InsertAdCloseListener3(
    private val listener: TaskItemClickListener,
    private val appStatusConfig: AppStatusConfig,
    private val v: View
) : InsertAdListener {
    override fun onAdShow() {
    }

    override fun onInsertClose() {
        listener.fragment.showPointDialog(appStatusConfig.point, listener.position, v)
    }
}
