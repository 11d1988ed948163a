/*
 * Loops the shared animation: when the sequence ends and AnimationHelper.autoStart is still true,
 * it replays playTranslateAndRotate on the same view with no delay, and that call attaches a fresh
 * restart listener.
 */
package ads.tracking.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class RestartAnimationListener extends AnimatorListenerAdapter {
    public final View view;

    public RestartAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (AnimationHelper.autoStart)
            AnimationHelper.playTranslateAndRotate(view, 0, null);
    }
}
