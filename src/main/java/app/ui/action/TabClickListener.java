/*
 * Handles a click on the bottom tab at a fixed position: it updates the activity's tab state
 * first, then moves the pager there only when it shows another page.
 */
package app.ui.action;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalrarix.walke.R;
import com.jalrarix.walke.view.activity.MainActivity;

/**
 * Tab点击监听器
 */
public final class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int position;

    public TabClickListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.switchTabFor(activity, position);
        ViewPager vp_fragments = (ViewPager) activity.findViewById(R.id.vp_fragments);
        int currentItem = vp_fragments.getCurrentItem();
        // The move passes smoothScroll false, so the page jumps without animation.
        if (currentItem != position) {
            ((ViewPager)activity.findViewById(R.id.vp_fragments)).setCurrentItem(position, false);
        }
    }
}
