// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// load() answers at once with a plain banner view, then reports it shown.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.app.Activity;
import android.view.View;

import com.tencent.ep.shanhuad.adpublic.models.AdID;

import shanhuAD.b;

public class ADBanner extends b {
    private final Activity activity;
    private final int refreshTime;

    public ADBanner(Activity activity, int refreshTime) {
        this.activity = activity;
        this.refreshTime = refreshTime;
    }

    public void load(AdID adId, BannerAdListener listener) {
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onADClicked());
        listener.onADLoaded(view);
        listener.onADShow();
    }

    public void destroy() {
    }
}
