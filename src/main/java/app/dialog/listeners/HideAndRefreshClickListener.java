/*
 * Click listener that hides the fragment's hide target, sets its hide flag to true and then
 * refreshes user data.
 */
package app.dialog.listeners;

import android.view.View;

public final class HideAndRefreshClickListener implements View.OnClickListener {

    public final ObveVioFragment owner;

    public HideAndRefreshClickListener(ObveVioFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // GONE also removes the view from layout, not only from sight.
        this.owner.getHideTarget().setVisibility(View.GONE);
        this.owner.setHideFlag(true);
        this.owner.refreshUserData();
    }
}
