/*
 * Handles the end of a wheel animation: it moves the fragment's roll start position to the winning
 * index, then notifies the fragment's result callback if one is registered.
 */
package app.dialog.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnimationEndListener extends AnimatorListenerAdapter {
  public final LuckyWheelFragment fragment;

  @Override
  public void onAnimationEnd(@NotNull Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
    // Updated before the callback runs, so anything the callback starts reads the new start
    // position.
    fragment.setRollStartPos(fragment.getWinIndex());
    LuckyWheelFragment.ResultCallback callback = fragment.getResultCallback();
    if (callback != null) {
      callback.onComplete();
    }
  }

  public AnimationEndListener(LuckyWheelFragment fragment) {
    this.fragment = fragment;
  }
}
