/*
 * On click, hides the data detail panel of a SportActivity, marks the detail as closed and
 * refreshes the page's data.
 */
package app.ui.action;

import android.view.View;

public final class DetailHideClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        // Without sign-in info the click does nothing and the panel stays visible.
        if (com.jalrarix.walke.view.activity.SportActivity.getSignInInfo(this.activity) != null) {
            android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout) this.activity.findViewById(com.jalrarix.walke.R.id.rl_data_detail);
            relativeLayout.setVisibility(View.GONE);
            com.jalrarix.walke.view.activity.SportActivity.setDetailClosed(this.activity, true);
            com.jalrarix.walke.view.activity.SportActivity.refreshData(this.activity);
        }
    }

    public DetailHideClickListener(com.jalrarix.walke.view.activity.SportActivity activity) {
        this.activity = activity;
    }

    public final com.jalrarix.walke.view.activity.SportActivity activity;
}
