// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// Base of a platform's splash adapter: a loaded ad is presented at once.
package com.dorvanor.sdk.platform;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvanor.base.splash.SplashAdParam;

public abstract class SplashAdapter {
    protected final Context context;

    public SplashAdapter(Context context) {
        this.context = context;
    }

    public abstract void onAdFailed(int code, String message);

    public abstract SplashAdParam buildSplashAdParam();

    public abstract ViewGroup getContainer();

    public abstract void onAdPresent();

    public abstract void onAdSkip();

    public abstract void onAdClick();

    public abstract void onAdClose();

    public abstract void onAdDismiss();

    public abstract String getAdClassName();

    protected void handleAdLoaded() {
        onAdPresent();
    }
}
