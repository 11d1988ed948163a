/*
 * Always switches MainFragment to the chart, hiding the data detail layout, whatever the current
 * state. It sets the flag that ToggleViewClickListener reads to pick its next switch.
 */
package app.dialog.listeners;

import android.view.View;

/**
 * 点击后隐藏数据布局并显示图表
 */
public final class ShowFirstViewClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    public ShowFirstViewClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // True marks the chart as shown, matching ToggleViewClickListener.
        fragment.setDoubleRunning(true);
        View detailLayout = fragment.getDataDetailLayout();
        detailLayout.setVisibility(View.GONE);
        View chartView = fragment.getChartView();
        chartView.setVisibility(View.VISIBLE);
    }

}
