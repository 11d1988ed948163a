package app.dialog.listeners;

import ads.mediation.TextViewUtils;

public final class RefreshStatsRunnable implements Runnable {
    public final MainFragment owner;

    public RefreshStatsRunnable(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Refreshes the four top-area text views through TextViewUtils, always in this order.
        TextViewUtils.refreshText(MainFragment.getTopGold3(this.owner));
        TextViewUtils.refreshText(MainFragment.getTurntableIcon(this.owner));
        TextViewUtils.refreshText(MainFragment.getTopFrame3(this.owner));
        TextViewUtils.refreshText(MainFragment.getTopFrame4(this.owner));
    }
}
