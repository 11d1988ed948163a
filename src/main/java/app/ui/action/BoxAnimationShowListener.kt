/*
 * When the dialog is shown, this stretches its window to full screen and plays the box Lottie
 * animation once. LaunchAnimatorListener gets this listener, which gives it the dialog and every
 * holder.
 */
package app.ui.action

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

class BoxAnimationShowListener(
    @JvmField val dialog: Dialog,
    @JvmField val animationHolder: Ref.ObjectRef<LottieAnimationView>,
    @JvmField val extraHolder: Ref.ObjectRef<*>,
    @JvmField val extraHolder2: Ref.ObjectRef<*>,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The !! throws if the dialog has no window.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        animationHolder.element.setAnimation("box.json")
        animationHolder.element.apply {
            // A repeatCount of 0 plays the animation once, so it reaches a real end instead of
            // looping.
            repeatCount = 0
            playAnimation()
            addAnimatorListener(LaunchAnimatorListener(this@BoxAnimationShowListener))
        }
    }
}
