/*
 * Starts the TextViewUtils float animation on four views of the owning MainFragment, one call
 * each. The views are the third top gold view, the turntable icon, and the third and fourth top
 * frames.
 */
package app.dialog.listeners;

import ads.mediation.TextViewUtils;

public final class RefreshStatsRunnable implements Runnable {
    public final MainFragment owner;

    public RefreshStatsRunnable(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TextViewUtils.startFloatAnimation(this.owner.getTopGold3());
        TextViewUtils.startFloatAnimation(this.owner.getTurntableIcon());
        TextViewUtils.startFloatAnimation(this.owner.getTopFrame3());
        TextViewUtils.startFloatAnimation(this.owner.getTopFrame4());
    }
}
