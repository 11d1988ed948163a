// Stand-in for the BD ad mediation SDK (com.dorvanor.sdk): only the members this app calls.
package com.dorvanor.sdk;

public interface BDAdvanceFloatIconListener {
    void onActivityClosed();

    void onAdShow();

    void onAdFailed();

    void onAdClicked();
}
