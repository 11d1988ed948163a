// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only the members this app calls.
// loadAd() is ready at once; showAd() shows the ad, then closes it.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;

public class TTInterstitialAd {
    private final String adUnitId;
    private boolean ready;
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdSlot slot, TTInterstitialAdLoadCallback callback) {
        ready = true;
        callback.onInterstitialLoad();
    }

    public boolean isReady() {
        return ready;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        if (listener != null) {
            listener.onInterstitialShow();
            listener.onInterstitialClosed();
        }
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
