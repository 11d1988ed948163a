/*
 * Builds and shows a guide overlay on the fragment's activity. It highlights topGold3 with a
 * RoundedRectShape(5.0f), uses the tip view from the shared Ref at tip position 1, sets 30 as the
 * first MarginOffset value, and draws the R.color.t80000000 background.
 */
package app.dialog.listeners

import android.view.View
import app.guide.GuideOverlay
import app.guide.parameter.GuideParameter
import app.guide.parameter.MarginOffset
import app.guide.shape.RoundedRectShape
import com.csxx.walker.R
import kotlin.jvm.internal.Ref

class PopupBackgroundTask(
    val fragment: GuideTipCallback,
    val viewRef: Ref.ObjectRef<*>,
) : Runnable {
    override fun run() {
        // 通过GuideOverlay创建引导浮层
        val popupWindowManager = GuideOverlay.with(fragment.fragment.getActivity())
        // A single-slot array is spread into setParameters, so only this one parameter set is
        // passed.
        val infoArray: Array<GuideParameter?> = arrayOfNulls<GuideParameter>(1)
        val builder = GuideParameter.Builder()
        builder.setHighlightView(fragment.fragment.topGold3)
        // The tip view is read from the Ref only when the task runs, so it may be set after
        // posting; the nullable cast also accepts null.
        builder.setTipView(viewRef.element as View?)
        builder.setShape(RoundedRectShape(5.0f))
        builder.setTipPosition(1)
        val builder3 = MarginOffset(30, 0, 0, 0)
        builder.setMarginOffset(builder3)
        infoArray[0] = builder.build()
        popupWindowManager.setParameters(*infoArray)
        popupWindowManager.setBackgroundColor(fragment.fragment.resources.getColor(R.color.t80000000))
        popupWindowManager.show()
    }
}
