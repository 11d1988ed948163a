/*
 * Page listener for the main activity's view pager: only page selection acts, switching the
 * activity's tab to the new position and, 50 ms later, running a scroll task for that position
 * posted on the tab host layout; scroll progress and state changes are ignored.
 */
package app.ui.action;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalrarix.walke.R;
import com.jalrarix.walke.view.activity.MainActivity;

/** Tab页切换监听。 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    /** 页面控制器。 */
    public final MainActivity activity;

    public TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        MainActivity.switchTabFor(activity, position);
        ((LinearLayout)this.activity.findViewById(R.id.ll_tab_host)).postDelayed(new TabScrollRunnable(this, position), 50L);
    }
}
