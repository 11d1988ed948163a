/*
 * Loads an express ad into the given layout through AdManager, using the owning fragment's
 * activity, home ad id and request id, with an empty last argument.
 */
package app.dialog.listeners;

import android.widget.LinearLayout;

import app.ads.AdManager;

public final class ShowBannerRunnable implements Runnable {
    public final LinearLayout layout;
    public final MainFragment owner;

    public ShowBannerRunnable(LinearLayout linearLayout, MainFragment owner) {
        this.layout = linearLayout;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        AdManager.INSTANCE.loadExpressAd(this.owner.requireActivity(), this.owner.getHomeAdId(), this.owner.getAdRequestId(), this.layout, "");
    }
}
