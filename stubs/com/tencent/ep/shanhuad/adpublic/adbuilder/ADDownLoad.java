// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// load() answers at once with one app-download ad. registerViewForInteraction() reports it shown;
// a click reports the click and opens the app's download through the browser listener given to
// ShanHuAD.init.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;
import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

import java.util.ArrayList;
import java.util.List;

import shanhuAD.b;

public class ADDownLoad extends b {
    private final int count;
    private AdInfoListener listener;
    private final List<AdMetaInfo> metas = new ArrayList<>();
    private final List<AdDisplayModel> models = new ArrayList<>();

    public ADDownLoad(int count) {
        this.count = count;
    }

    public void load(Context context, AdInfoListener listener, List<AdID> ids) {
        this.listener = listener;
        AdID id = ids == null || ids.isEmpty() ? null : ids.get(0);
        for (int i = 0; i < Math.max(1, count); i++) {
            AdDisplayModel model = StandInAds.displayModel(id);
            models.add(model);
            metas.add(StandInAds.meta(model));
        }
        if (listener != null) {
            listener.onAdLoaded(new ArrayList<>(metas));
        }
    }

    public void registerViewForInteraction(final AdMetaInfo meta, NativeAdContainer container, FrameLayout view) {
        int index = metas.indexOf(meta);
        final AdDisplayModel model = index < 0 ? null : models.get(index);
        if (listener != null) {
            listener.onAdShow(meta);
        }
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(null, meta);
            }
            H5BrowserListener browser = ShanHuAD.getBrowserListener();
            if (browser != null) {
                browser.openAppDetailPage(meta, model);
            }
        });
    }
}
