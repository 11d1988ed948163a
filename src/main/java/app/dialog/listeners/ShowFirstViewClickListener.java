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
        // True marks the chart as shown, matching ToggleViewClickListener. Here 8 is GONE and 0 is
        // VISIBLE.
        MainFragment.setDoubleEnabled(fragment,true);
        View detailLayout = MainFragment.getDataDetailLayout(fragment);
        detailLayout.setVisibility(8);
        View chartView = MainFragment.getChartView(fragment);
        chartView.setVisibility(0);
    }

}
