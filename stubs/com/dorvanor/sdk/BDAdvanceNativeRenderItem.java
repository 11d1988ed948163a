// Stand-in for the BD ad mediation SDK (com.dorvanor.sdk): only the members this app calls.
// One item with one image; registering reports the ad shown.
package com.dorvanor.sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class BDAdvanceNativeRenderItem {
    private final List<String> imageList;

    BDAdvanceNativeRenderItem(String imageUrl) {
        this.imageList = Collections.singletonList(imageUrl);
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void registerViewForInteraction(ViewGroup container, List<? extends View> clickViews,
                                           BDAdvanceNativeRenderListener.AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view));
        }
        listener.onAdShow();
    }
}
