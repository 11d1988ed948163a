// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// A splash request; its platform adapter reports through the notify methods, which reach the
// listener.
package com.dorvanor.sdk;

import java.util.UUID;

public class BDAdvanceSplashAd {
    public String trackingId = UUID.randomUUID().toString();
    private int acceptedWidth;
    private int acceptedHeight;
    private BDAdvanceSplashListener listener;

    public void setBdAdvanceSplashListener(BDAdvanceSplashListener listener) {
        this.listener = listener;
    }

    public int getAcceptedWidth() {
        return acceptedWidth;
    }

    public int getAcceptedHeight() {
        return acceptedHeight;
    }

    public void notifyFailed() {
        if (listener != null) listener.onAdFailed();
    }

    public void notifyPresented() {
        if (listener != null) listener.onAdShow();
    }

    public void notifyClicked() {
        if (listener != null) listener.onAdClicked();
    }

    public void notifyDismissed() {
        if (listener != null) listener.onSkip();
    }

    public void notifyClosed() {
        if (listener != null) listener.onAdClose();
    }
}
