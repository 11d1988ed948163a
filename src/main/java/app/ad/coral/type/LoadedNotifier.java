/*
 * Runnable that delivers a loaded ad list to the listener; the list may be empty, or null when it
 * comes from handleLoaded.
 */
package app.ad.coral.type;

import java.util.List;

public class LoadedNotifier implements Runnable {
    public final CoralTypeBase type;
    public final List ads;

    public LoadedNotifier(CoralTypeBase type, List ads) {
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
