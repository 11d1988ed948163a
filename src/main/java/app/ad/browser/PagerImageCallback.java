/*
 * Relays image loader results for a FoxCycleViewPager to the given listener: finish calls a() and
 * failed calls b(). The listener must not be null, since both calls use it without a check.
 */
package app.ad.browser;

import com.mediamain.android.view.FoxCycleViewPager;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;

public class PagerImageCallback implements FoxImageLoaderCalback {
    public final FoxCycleViewPager pager;
    public final FoxCycleViewPager.ou10000000o_2 listener;

    public PagerImageCallback(FoxCycleViewPager pager, FoxCycleViewPager.ou10000000o_2 listener) {
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public void finish() {
        listener.a();
    }

    @Override
    public void failed() {
        listener.b();
    }
}
