package u104.u106.ou10000000o.ou10000000o.O0ou106000O0o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class ou10000000o_2 extends AnimatorListenerAdapter {
    public final CircularRevealWidget oĀ00000o;

    @Override
    public void onAnimationEnd(Animator animator) {
        // This also runs after a cancel, so the cache is released however the animation stops.
        this.oĀ00000o.destroyCircularRevealCache();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The cache exists only while the animation runs.
        this.oĀ00000o.buildCircularRevealCache();
    }

    public ou10000000o_2(CircularRevealWidget widget) {
        this.oĀ00000o = widget;
    }
}
