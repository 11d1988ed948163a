/*
 * Handles a click by disabling the fragment's gold icon, when it has one, and then asking the
 * fragment for reward info.
 */
package app.dialog.listeners;

import android.view.View;
import android.widget.ImageView;

public final class ClickableImageListener implements View.OnClickListener {
    public final IdiomFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageView goldIcon = fragment.getGoldIcon();
        // A null icon only skips the disabling; the reward request below is still made.
        if (goldIcon != null) {
            goldIcon.setClickable(false);
        }
        fragment.requestRewardInfo();
    }

    public ClickableImageListener(IdiomFragment idiomFragment) {
        this.fragment = idiomFragment;
    }
}
