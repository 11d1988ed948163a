/*
 * Animator listener that builds the widget's circular reveal cache when an animation starts and
 * destroys it when the animation ends, so the cache exists only while the animation runs.
 */
package app.anim.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealCacheListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget widget;

    @Override
    public void onAnimationEnd(Animator animator) {
        this.widget.destroyCircularRevealCache();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.widget.buildCircularRevealCache();
    }

    public CircularRevealCacheListener(CircularRevealWidget widget) {
        this.widget = widget;
    }
}
