// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
package com.dorvanor.base.splash;

public interface SplashAdListener {
    void onAdSuccess();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdError(int code, String message);
}
