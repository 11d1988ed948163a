// Stand-in for the Coral ad SDK (com.tz.sdk.coral.callback): only the members this app calls.
package com.tz.sdk.coral.callback;

/** Listener of Coral banners. */
public abstract class CoralBannerListener extends CoralADListener {
    public void onAdClosed() {
    }
}
