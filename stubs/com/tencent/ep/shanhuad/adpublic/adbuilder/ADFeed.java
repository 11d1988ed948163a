// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// load() answers at once with one ad; a registered view reports the ad shown, and a click on it
// reports the click.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.view.View;

import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

import java.util.ArrayList;
import java.util.List;

import shanhuAD.b;

public class ADFeed extends b {
    protected AdInfoListener listener;
    protected AdMetaInfo meta;
    protected AdDisplayModel model;

    public ADFeed() {
    }

    public void load(AdInfoListener listener, List<AdID> ids) {
        this.listener = listener;
        this.model = StandInAds.displayModel(ids == null || ids.isEmpty() ? null : ids.get(0));
        this.meta = StandInAds.meta(model);
        List<AdMetaInfo> list = new ArrayList<>();
        list.add(meta);
        if (listener != null) {
            listener.onAdLoaded(list);
        }
    }

    public void registerViewForInteraction(View view) {
        if (listener == null) {
            return;
        }
        listener.onAdShow(meta);
        view.setOnClickListener(v -> listener.onAdClick(null, meta));
    }
}
