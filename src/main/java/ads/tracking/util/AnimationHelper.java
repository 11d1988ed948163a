/*
 * Runs two attention animations on an ad view: a pulsing scale loop built on the older view
 * Animation API, and a slide-down-then-wobble sequence built on one static AnimatorSet shared by
 * every caller. Both starters call clearAnimation first and again on failure, and it also removes
 * all listeners from that shared set. When autoStart is true the sequence starts itself and
 * RestartAnimationListener replays it at each end; otherwise the caller must start the returned
 * set.
 */
package ads.tracking.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.mediamain.android.base.util.FoxBaseCommonUtils;

import sdk.crash.report.CrashReporter;

public class AnimationHelper {
    public static final Long DEFAULT_DURATION_MS = 300L;
    /**
     * Every call to playTranslateAndRotate reconfigures and returns this same set, even when an
     * exception was caught.
     */
    public static AnimatorSet sequence = new AnimatorSet();
    public static boolean autoStart = false;

    public static void clearAnimation(View view) {
        try {
            if(view!=null){
                if (view.getAnimation() != null) {
                    view.getAnimation().cancel();
                }
                view.clearAnimation();
            }
            if (sequence!=null){
                sequence.removeAllListeners();
            }
        } catch (Exception ex) {
            CrashReporter.reportCrash(ex);
        }
    }

    public static void startScaleLoop(View view, float scale, float pivotX, float pivotY) {
        try {
            clearAnimation(view);
            ScaleAnimation scaleAnimation;
            // Pivots are used only when both are positive; a zero or negative value on either axis
            // falls back to the default pivot at the view's top-left corner. Example: scale 0.8
            // pulses the view between 80% and 100% size every 500 ms, reversing each time, until
            // cleared.
            if (pivotX > 0.0f && pivotY > 0.0f) {
                scaleAnimation = new ScaleAnimation(scale, 1.0f, scale, 1.0f, pivotX, pivotY);
            } else {
                scaleAnimation = new ScaleAnimation(scale, 1.0f, scale, 1.0f);
            }
            scaleAnimation.setDuration(500);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            if (view != null) {
                view.startAnimation(scaleAnimation);
            }
        } catch (Exception ex) {
            clearAnimation(view);
            CrashReporter.reportCrash(ex);
        }
    }


    public static AnimatorSet playTranslateAndRotate(View target, int startTime, Animator.AnimatorListener listener) {
        try {
            clearAnimation(target);
            // The view moves from 200 px above its position to 1 px below it over 1000 ms; the
            // rotation then plays 4 times (1 plus 3 repeats) at 200 ms each, so the set runs 1800
            // ms after the start delay.
            ObjectAnimator translate = ObjectAnimator.ofFloat(target, "translationY", -200f, 1f).setDuration(1000);

            ObjectAnimator rotate = ObjectAnimator.ofFloat(target, "rotation", 0f, -30f,0f, 30f, 0f)
                    .setDuration(200);
            rotate.setRepeatCount(3);
            rotate.setInterpolator(new AccelerateInterpolator());
            rotate.setRepeatMode(ValueAnimator.RESTART);
            sequence.playSequentially(translate, rotate);
            sequence.setStartDelay(startTime);
            // clearAnimation above has just removed the set's listeners, so each call attaches one
            // restart listener instead of stacking them.
            if(FoxBaseCommonUtils.isEmpty(sequence.getListeners())){
               sequence.addListener(new RestartAnimationListener(target));
            }
            if (listener != null) {
                sequence.addListener(listener);
            }
            if (autoStart)
                sequence.start();
        } catch (Exception ex) {
            clearAnimation(target);
            CrashReporter.reportCrash(ex);
        }
        return sequence;
    }


}
