/*
 * Ties an ad load's outcome to a frame's visibility: the frame is shown on success and hidden on
 * failure or close. Closing also records step 3 in ClickSequence.
 */
package app.dialog.listeners

import android.view.View
import android.widget.FrameLayout
import app.sequence.ClickSequence
import com.jalrarix.walke.MyApplication
import ads.mediation.BdAdLoader
import kotlin.jvm.internal.Ref

class FrameVisibilityCallback(val frameRef: Ref.ObjectRef<FrameLayout>
) : BdAdLoader.LoadListener {
    override fun onFailed() {
        frameRef.element.visibility = View.GONE
    }

    override fun success() {
        frameRef.element.visibility = View.VISIBLE
    }

    override fun onClose() {
        frameRef.element.visibility = View.GONE
        ClickSequence.markClicked(MyApplication.appContext, 3)
    }

}
