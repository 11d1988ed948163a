package app.dialog.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import KotlinChecks.jvm.internal.NullChecks;

import org.jetbrains.annotations.NotNull;

public final class AnimationEndListener extends AnimatorListenerAdapter {
  public final LuckyWheelFragment fragment;

  @Override
  public void onAnimationEnd(@NotNull Animator animation) {
    NullChecks.checkNotNullParameter(animation, "animation");
    // The win index becomes the next start position, so the following spin begins where this one
    // stopped.
    LuckyWheelFragment.setRollStartPos(fragment, LuckyWheelFragment.getWinIndex(fragment));
    LuckyWheelFragment.ResultCallback callback = LuckyWheelFragment.getResultCallback(fragment);
    // The callback may be null.
    if (callback != null) {
      callback.onComplete();
    }
  }

  public AnimationEndListener(LuckyWheelFragment fragment) {
    this.fragment = fragment;
  }
}
