/*
 * When the dialog is shown, this fills the screen with it and plays the remove-red Lottie
 * animation once. AnimationStartListener gets this listener, which gives it the dialog and the
 * holders.
 */
package app.ui.action

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

class RemoveRedAnimationShowListener(
    @JvmField val dialog: Dialog,
    @JvmField val animationHolder: Ref.ObjectRef<LottieAnimationView>,
    @JvmField val extraHolder: Ref.ObjectRef<*>,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The !! throws if the dialog has no window.
        dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        animationHolder.element.setAnimation("remove_red.json")
        animationHolder.element.apply {
            // With no repeats, the animation ends after a single pass.
            repeatCount = 0
            playAnimation()
            addAnimatorListener(AnimationStartListener(this@RemoveRedAnimationShowListener))
        }
    }
}
