package app.dialog.listeners;

import android.view.View;

public final class ShowDataDetailClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public ShowDataDetailClickListener(MainFragment owner) {
        this.owner = owner;
    }

    /**
     * Shows the data detail layout (0 is View.VISIBLE) and hides the chart (8 is View.GONE) after
     * clearing the seen hint.
     */
    @Override
    public final void onClick(View it) {
        MainFragment.setUserVisibleHintSeen(this.owner, false);
        MainFragment.getDataDetailLayout(this.owner).setVisibility(0);
        MainFragment.getChartView(this.owner).setVisibility(8);
    }
}
