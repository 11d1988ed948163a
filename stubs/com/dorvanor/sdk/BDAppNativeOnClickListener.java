// Stand-in for the BD ad mediation SDK (com.dorvanor.sdk): only the members this app calls.
package com.dorvanor.sdk;

public interface BDAppNativeOnClickListener {
    void onClick(int type, String adId);

    void onActivityClosed();
}
