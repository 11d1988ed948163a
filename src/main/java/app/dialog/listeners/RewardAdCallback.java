/*
 * Time-change listener for IdiomFragment. Ticks are ignored. On a date change it recomputes
 * today's idiom play time for the current user and then refreshes the fragment's progress.
 */
package app.dialog.listeners;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.util.IdiomStats;
import app.time.TimeChangeManager;
import app.ads.UserSession;

public final class RewardAdCallback implements TimeChangeManager.TimeChangeListener {
    public final IdiomFragment fragment;

    public RewardAdCallback(IdiomFragment idiomFragment) {
        this.fragment = idiomFragment;
    }

    @Override
    public void onTimeTick() {
    }

    @Override
    public void onDateChanged() {
        IdiomStats idiomStats = IdiomStats.INSTANCE;
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // date changes.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        idiomStats.updateTodayTime(requireContext, UserSession.INSTANCE.getUserId());
        this.fragment.updateProgress();
    }
}
