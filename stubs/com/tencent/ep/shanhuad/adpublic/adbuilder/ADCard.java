// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// A card loads like a feed ad (at once, one ad); its registered view reports the ad shown, and a
// click on it reports the click.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

public class ADCard extends ADFeed {
    public void registerViewForInteraction(AdMetaInfo meta, NativeAdContainer container, FrameLayout view) {
        registerViewForInteraction(view);
    }
}
