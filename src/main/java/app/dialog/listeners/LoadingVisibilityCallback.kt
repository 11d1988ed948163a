/*
 * Shows or hides the ad frame based on how the ad load ends: visible on success, gone on failure
 * or close. The frame is read from its holder at each callback.
 */
package app.dialog.listeners

import android.view.View
import android.widget.FrameLayout
import app.sequence.ClickSequence
import ads.mediation.BdAdLoader
import com.jalrarix.walke.MyApplication
import kotlin.jvm.internal.Ref

class LoadingVisibilityCallback(
    val frameHolder: Ref.ObjectRef<FrameLayout>,
) : BdAdLoader.LoadListener {
    override fun onFailed() {
        frameHolder.element.visibility = View.GONE
    }

    override fun success() {
        frameHolder.element.visibility = View.VISIBLE
    }

    override fun onClose() {
        frameHolder.element.visibility = View.GONE
        // Only a close records click-sequence step 3. A failed load just hides the frame.
        ClickSequence.markClicked(MyApplication.appContext, 3)
    }
}
