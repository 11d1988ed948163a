/*
 * When run, tells the listener of the banner held by the given CoralBannerListener2 that the ad
 * was closed, skipping the call if that listener is null.
 */
package app.ad.coral.type;

import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.CoralBannerListener;

public class BannerClosedRunnable implements Runnable {
    public final CoralBannerListener2 listener;

    public BannerClosedRunnable(final CoralBannerListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CoralADListener adListener = listener.banner.listener;
        // The field is typed as the general CoralADListener, so it is cast to the banner listener
        // type to reach onAdClosed.
        if (adListener != null) {
            ((CoralBannerListener) adListener).onAdClosed();
        }
    }
}
