// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only the members this app calls.
// loadAd() answers at once with as many feed ads as the slot asks for.
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;

import java.util.ArrayList;
import java.util.List;

public class TTUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdSlot slot, TTNativeAdLoadCallback callback) {
        List<TTNativeAd> ads = new ArrayList<>();
        int count = slot == null ? 1 : Math.max(1, slot.getAdCount());
        for (int i = 0; i < count; i++) {
            ads.add(new TTNativeAd(context));
        }
        callback.onAdLoaded(ads);
    }

    public void destroy() {
    }
}
