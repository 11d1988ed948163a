/*
 * Runnable for a cycle view pager. Unless oĀ00000o returns true, it calls Ā on the pager, then
 * posts the pager's own runnable on the pager's handler after the pager's delay.
 */
package app.ad.browser;

import com.mediamain.android.view.FoxCycleViewPager;

public class CyclePagerScrollTask implements Runnable {
    public final FoxCycleViewPager cyclePager;

    public CyclePagerScrollTask(FoxCycleViewPager cyclePager) {
        this.cyclePager = cyclePager;
    }

    @Override
    public void run() {
        if (!FoxCycleViewPager.oĀ00000o(cyclePager)) {
            FoxCycleViewPager.Ā(cyclePager);
            FoxCycleViewPager.o0Ă0000o0૭Ă(cyclePager).postDelayed(
                    FoxCycleViewPager.Ooā0000Oo(cyclePager),
                    FoxCycleViewPager.ā(cyclePager));
        }
    }
}
