/*
 * Starts endless property animations on views: a 10% breathing scale, small vertical or horizontal
 * drifts, and a resource-based rotation. Only the three scale starters that go through the
 * animators map can later be stopped with stopAnimation. That method cancels the tracked set and
 * clears any view Animation on the same view; the drift, untracked scale and rotation starters
 * keep no handle. Every starter swallows exceptions, so a failure just leaves the view still.
 */
package ads.mediation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.jalrarix.walke.MyApplication;
import com.csxx.walker.R;

import java.util.HashMap;

public class TextViewUtils {
    /**
     * Keyed by view, with one running set per view; an entry holds its view until stopAnimation
     * removes it. The map is static and has no synchronization of its own.
     */
    public static final HashMap<View, AnimatorSet> animators = new HashMap<>();

    public static void startScaleAnimation(View view) {
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            // Each axis goes from 1.0 to 1.1 and back in 2000 ms, so at the 1000 ms midpoint the
            // view is 10% larger. A repeat count of -1 is ObjectAnimator.INFINITE, so it runs
            // until cancelled.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 1.1f, 1.0f});
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 1.1f, 1.0f});
            ofFloat.setDuration(2000);
            ofFloat2.setDuration(2000);
            ofFloat.setRepeatCount(-1);
            ofFloat2.setRepeatCount(-1);
            animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
            AnimatorSet previous = animators.get(view);
            if (previous != null) {
                previous.cancel();
            }
            animatorSet.start();
            // A second tracked animation on the same view cancels the set it replaces, so
            // stopAnimation always reaches the one that is running.
            animators.put(view, animatorSet);
        } catch (Exception unused) {
        }
    }

    /**
     * Same animation and tracking as startScaleAnimation, step for step.
     */
    public static void startPulseAnimation(View view) {
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 1.1f, 1.0f});
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 1.1f, 1.0f});
            ofFloat.setDuration(2000);
            ofFloat2.setDuration(2000);
            ofFloat.setRepeatCount(-1);
            ofFloat2.setRepeatCount(-1);
            animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
            AnimatorSet previous = animators.get(view);
            if (previous != null) {
                previous.cancel();
            }
            animatorSet.start();
            animators.put(view, animatorSet);
        } catch (Exception unused) {
        }
    }

    public static void startFloatAnimation(View view) {
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            // Keyframes are spaced evenly over 2000 ms: 0, -2, 0, 2, 0 px at 0, 500, 1000, 1500
            // and 2000 ms. This set is not stored, so stopAnimation cannot end it.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0f, -2.0f, 0.0f, 2.0f, 0.0f});
            ofFloat.setDuration(2000);
            ofFloat.setRepeatCount(-1);
            animatorSet.play(ofFloat);
            animatorSet.start();
        } catch (Exception unused) {
        }
    }

    public static void startSlideAnimation(View view, Float f) {
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            // Moves from 0 to f px, then restarts at 0 on each repeat. A null f throws inside the
            // try and is swallowed, leaving the view unmoved.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", new float[]{0.0f, f.floatValue()});
            ofFloat.setDuration(2000);
            ofFloat.setRepeatCount(-1);
            animatorSet.play(ofFloat);
            animatorSet.start();
        } catch (Exception unused) {
        }
    }

    /**
     * Identical to startScaleAnimation and tracked the same way.
     */
    public static void startBounceAnimation(View view) {
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 1.1f, 1.0f});
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 1.1f, 1.0f});
            ofFloat.setDuration(2000);
            ofFloat2.setDuration(2000);
            ofFloat.setRepeatCount(-1);
            ofFloat2.setRepeatCount(-1);
            animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
            AnimatorSet previous = animators.get(view);
            if (previous != null) {
                previous.cancel();
            }
            animatorSet.start();
            animators.put(view, animatorSet);
        } catch (Exception unused) {
        }
    }

    public static void stopAnimation(View view) {
        // Acts only on views with a tracked set. For such a view, clearAnimation also ends a
        // rotation started by startRotateAnimation, but a view with only a rotation keeps
        // spinning.
        if (animators.get(view) != null) {
            animators.get(view).cancel();
            view.clearAnimation();
            animators.remove(view);
        }
    }

    /**
     * The same scale loop without the map, so neither stopAnimation nor a later tracked start can
     * cancel it.
     */
    public static void startScaleAnimationUntracked(View view) {
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 1.1f, 1.0f});
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 1.1f, 1.0f});
            ofFloat.setDuration(2000);
            ofFloat2.setDuration(2000);
            ofFloat.setRepeatCount(-1);
            ofFloat2.setRepeatCount(-1);
            animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
            animatorSet.start();
        } catch (Exception unused) {
        }
    }

    public static void startBobAnimation(View view) {
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            // A wider, slower drift than startFloatAnimation: plus or minus 10 px over 2500 ms,
            // also untracked.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0f, -10.0f, 0.0f, 10.0f, 0.0f});
            ofFloat.setDuration(2500);
            ofFloat.setRepeatCount(-1);
            animatorSet.play(ofFloat);
            animatorSet.start();
        } catch (Exception unused) {
        }
    }

    public static void startRotateAnimation(View view) {
        try {
            Animation loadAnimation = AnimationUtils.loadAnimation(MyApplication.appContext, R.anim.rotate_anim);
            // The linear interpolator replaces whatever the resource declares, so the rotation
            // turns at a constant rate through each cycle.
            loadAnimation.setInterpolator(new LinearInterpolator());
            view.startAnimation(loadAnimation);
        } catch (Exception unused) {
        }
    }

    // The names the screens call these by: the light rays spin, buttons pulse, and a closed
    // dialog's button stops.
    public static void animateLight(View view) {
        startRotateAnimation(view);
    }

    public static void startLight(View view) {
        startRotateAnimation(view);
    }

    public static void startLightAnim(View view) {
        startRotateAnimation(view);
    }

    public static void startLightAnimation(View view) {
        startRotateAnimation(view);
    }

    /**
     * All five start aliases here use the tracked scale loop, so any of the stop aliases below can
     * end each one.
     */
    public static void applyStyle(View view) {
        startScaleAnimation(view);
    }

    public static void startButtonAnim(View view) {
        startScaleAnimation(view);
    }

    public static void startAnimation(View view) {
        startScaleAnimation(view);
    }

    public static void updateStyle(View view) {
        startScaleAnimation(view);
    }

    public static void enableButton(View view) {
        startScaleAnimation(view);
    }

    /**
     * These four aliases only call stopAnimation; none of them changes enabled state or text.
     */
    public static void disableButton(View view) {
        stopAnimation(view);
    }

    public static void updateButtonText(View view) {
        stopAnimation(view);
    }

    public static void resetText(View view) {
        stopAnimation(view);
    }

    public static void release(View view) {
        stopAnimation(view);
    }
}
