/*
 * Forwards a click to the listener that FoxCycleViewPager.oă0000o returns for the pager, and skips
 * it when that is null.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.view.FoxCycleViewPager;

public class PagerClickListener implements View.OnClickListener {
    public final FoxCycleViewPager pager;

    public PagerClickListener(FoxCycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View view) {
        if (FoxCycleViewPager.oă0000o(pager) != null) {
            FoxCycleViewPager.oă0000o(pager).onClick(view);
        }
    }
}
