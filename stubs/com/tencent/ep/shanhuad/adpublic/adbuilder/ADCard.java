// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import shanhuAD.b;

public class ADCard extends b {
    public void registerViewForInteraction(AdMetaInfo meta, NativeAdContainer container, FrameLayout view) {
    }
}
