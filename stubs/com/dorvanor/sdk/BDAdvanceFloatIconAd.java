// Stand-in for the BD ad mediation SDK (com.dorvanor.sdk): only the members this app calls.
// loadAd() puts a plain view in the container at once and reports it shown.
package com.dorvanor.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BDAdvanceFloatIconAd {
    private final Activity activity;
    private final ViewGroup container;
    private final String adSpotId;
    private BDAdvanceFloatIconListener listener;
    private BDAppNativeOnClickListener clickListener;

    public BDAdvanceFloatIconAd(Activity activity, ViewGroup container, String adSpotId) {
        this.activity = activity;
        this.container = container;
        this.adSpotId = adSpotId;
    }

    public void setBdAdvanceFloatIconListener(BDAdvanceFloatIconListener listener) {
        this.listener = listener;
    }

    public void setBdAppNativeOnClickListener(BDAppNativeOnClickListener listener) {
        this.clickListener = listener;
    }

    public void loadAd() {
        View icon = new View(activity);
        icon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        container.removeAllViews();
        container.addView(icon);
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
