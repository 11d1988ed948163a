/*
 * Builds circular reveal animators for a CircularRevealWidget: an object animation of the widget's
 * RevealInfo toward the target circle, joined on Lollipop and later by the platform's native
 * reveal in one AnimatorSet. createCircularRevealListener returns a listener to attach to these
 * animators so the widget's reveal cache lives only while they run.
 */
package app.anim.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealCompat {
    public static Animator createCircularReveal(CircularRevealWidget widget, float centerX, float centerY, float endRadius) {
        ObjectAnimator ofObject = ObjectAnimator.ofObject(widget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));
        // On Lollipop and above, the widget must already hold a RevealInfo, because its radius is
        // the native reveal's start radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircularRevealWidget.RevealInfo revealInfo = widget.getRevealInfo();
            if (revealInfo != null) {
                // Native reveal runs from the widget's current radius alongside the property animation.
                Animator createCircularReveal = ViewAnimationUtils.createCircularReveal((View) widget, (int) centerX, (int) centerY, revealInfo.radius, endRadius);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ofObject, createCircularReveal);
                return animatorSet;
            }
            // Reached only on Lollipop and above when getRevealInfo returned null.
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // Below Lollipop only the property animation runs, and no RevealInfo is needed.
        return ofObject;
    }

    public static Animator.AnimatorListener createCircularRevealListener(CircularRevealWidget widget) {
        return new CircularRevealCacheListener(widget);
    }
}
