/*
 * Builds a fade-in for a view: one 300 ms linear animator that moves alpha from mFrom, which
 * defaults to 0, up to fully opaque 1.
 */
package app.anim.alpha

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimation @JvmOverloads constructor(private val mFrom: Float = 0f) :
    ViewAnimation {
    override fun createAnimators(view: View): Array<Animator> {
        // The "alpha" property name is resolved to the view's setAlpha at runtime.
        val anim = ObjectAnimator.ofFloat(
            view, "alpha",
            mFrom, 1f
        )
        anim.duration = 300L
        anim.interpolator = LinearInterpolator()
        return arrayOf(anim)
    }

    companion object
}
