// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
package com.dorvanor.sdk;

public interface BDAdvanceSplashListener {
    void onAdFailed();

    void onAdShow();

    void onAdClicked();

    void onSkip();

    void onAdClose();
}
