package app.ad.coral.type;

import com.tz.sdk.coral.ad.CoralAD;

import java.util.List;

/**
 * Hands a loaded list of ads to the request's listener on the main thread.
 */
public class FeedLoadedTask implements Runnable {
    public final CoralTypeBase type;
    public final List<CoralAD> ads;

    public FeedLoadedTask(CoralTypeBase type, List<CoralAD> ads) {
        this.type = type;
        this.ads = ads;
    }

    @Override
    public void run() {
        if (type.listener != null) {
            type.listener.onAdLoaded(ads);
        }
    }
}
