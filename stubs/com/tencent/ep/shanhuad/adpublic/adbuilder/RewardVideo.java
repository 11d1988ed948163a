// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// load() is ready at once; showAD() plays through: play, complete, close.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.qqpim.discovery.AdDisplayModel;

import shanhuAD.b;

public class RewardVideo extends b {
    public interface RVListener {
        void loaded();

        void onVideoPlay();

        void onVideoComplete();

        void onClose();

        void onClick();

        void onAdError(ADError error);
    }

    private RVListener listener;
    private AdDisplayModel displayModel;

    public void load(RVListener listener, Context context, AdID adId) {
        this.listener = listener;
        this.displayModel = StandInAds.displayModel(adId);
        listener.loaded();
    }

    public void showAD() {
        if (listener == null) {
            return;
        }
        listener.onVideoPlay();
        listener.onVideoComplete();
        listener.onClose();
    }
}
