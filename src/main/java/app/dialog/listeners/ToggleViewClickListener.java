/*
 * Flips MainFragment between its data detail layout and its chart view. The fragment's
 * doubleRunning flag records which one is shown: true means the chart is visible, false means the
 * details are.
 */
package app.dialog.listeners;

import android.view.View;

/**
 * 图表/数据布局切换点击监听器
 * 切换数据布局和图表的显示
 */
public final class ToggleViewClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    public ToggleViewClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Reads the flag before changing it: true shows the details and hides the chart, false
        // does the reverse. The flag is then inverted so it matches what is now visible.
        if (this.fragment.getDoubleRunning()) {
            View detailLayout = this.fragment.getDataDetailLayout();
            detailLayout.setVisibility(View.VISIBLE);
            View chartView = this.fragment.getChartView();
            chartView.setVisibility(View.GONE);
        } else {
            View detailLayout = this.fragment.getDataDetailLayout();
            detailLayout.setVisibility(View.GONE);
            View chartView = this.fragment.getChartView();
            chartView.setVisibility(View.VISIBLE);
        }
        // 切换状态
        boolean doubleEnabled = this.fragment.getDoubleRunning();
        this.fragment.setDoubleRunning(!doubleEnabled);
    }

}
