package app.dialog.listeners;

import android.view.View;

public final class ShowDataDetailClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public ShowDataDetailClickListener(MainFragment owner) {
        this.owner = owner;
    }

    /**
     * Shows the data detail layout and hides the chart after
     * clearing the chart-shown flag.
     */
    @Override
    public final void onClick(View it) {
        this.owner.setDoubleRunning(false);
        this.owner.getDataDetailLayout().setVisibility(View.VISIBLE);
        this.owner.getChartView().setVisibility(View.GONE);
    }
}
