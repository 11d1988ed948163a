// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only the members this app calls.
// loadAd() succeeds at once; showAd() puts a plain view in the container, shows it, then skips.
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;

public class TTSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private TTSplashAdListener listener;

    public TTSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot slot, TTSplashAdLoadCallback callback, int timeoutMillis) {
        callback.onSplashAdLoadSuccess();
    }

    public void showAd(ViewGroup container) {
        if (container != null) {
            container.addView(new View(activity));
        }
        if (listener != null) {
            listener.onAdShow();
            listener.onAdSkip();
        }
    }

    public void destroy() {
        listener = null;
    }
}
