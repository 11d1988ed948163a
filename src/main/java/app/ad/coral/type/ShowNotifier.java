/*
 * Runnable that tells the listener an ad was shown; when onAdShow returns true, handleReward can
 * submit the reward task once.
 */
package app.ad.coral.type;

import com.tz.sdk.coral.ad.CoralAD;

public class ShowNotifier implements Runnable {
    public final CoralTypeBase type;
    public final CoralAD ad;

    public ShowNotifier(CoralTypeBase type, CoralAD ad) {
        this.type = type;
        this.ad = ad;
    }

    @Override
    public void run() {
        if (type.listener != null) {
            boolean result = type.listener.onAdShow(ad);
            type.handleReward(result, ad);
        }
    }
}
