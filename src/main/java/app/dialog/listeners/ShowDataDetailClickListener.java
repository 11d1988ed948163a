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
        this.owner.setTopTaskLoaded(false);
        this.owner.getDataDetailLayout().setVisibility(0);
        this.owner.getChartView().setVisibility(8);
    }
}
