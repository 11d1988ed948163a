// Stand-in for the Coral ad SDK (com.tz.sdk.coral.callback): only the members this app calls.
package com.tz.sdk.coral.callback;

import com.tz.sdk.coral.ad.CoralAD;

/** Listener of Coral reward videos; returning true asks for the reward task to be submitted. */
public abstract class CoralVideoListener extends CoralADListener {
    public boolean onVideoFinished(CoralAD coralAd, String videoUrl) {
        return true;
    }

    public boolean onVideoClosed(CoralAD coralAd, String videoUrl) {
        return false;
    }
}
