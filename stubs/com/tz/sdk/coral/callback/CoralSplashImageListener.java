// Stand-in for the Coral ad SDK (com.tz.sdk.coral.callback): only the members this app calls.
package com.tz.sdk.coral.callback;

/** Listener of Coral splash images. */
public abstract class CoralSplashImageListener extends CoralADListener {
    public void onAdTick(long millisUntilFinished) {
    }

    public void onAdTimeUp() {
    }
}
