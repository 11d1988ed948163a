// Stand-in for the BD ad mediation SDK (com.dorvanor.sdk): only the members this app calls.
package com.dorvanor.sdk;

import android.view.View;

import java.util.List;

public interface BDAdvanceNativeRenderListener {
    void onAdFailed();

    void onLoadAd(List<BDAdvanceNativeRenderItem> list);

    interface AdInteractionListener {
        void onActivityClosed();

        void onAdShow();

        void onClick(int type, String adId);

        void onAdClicked(View view);
    }
}
