// Stand-in for the BD ad mediation SDK (com.dorvanor.sdk): only the members this app calls.
// loadAD() answers at once with one item.
package com.dorvanor.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Collections;

public class BDAdvanceNativeRenderAd {
    private final String adSpotId;
    private BDAdvanceNativeRenderListener listener;

    public BDAdvanceNativeRenderAd(Activity activity, ViewGroup container, String adSpotId) {
        this.adSpotId = adSpotId;
    }

    public void setBdAdvanceNativeRenderListener(BDAdvanceNativeRenderListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onLoadAd(Collections.singletonList(new BDAdvanceNativeRenderItem("")));
        }
    }
}
