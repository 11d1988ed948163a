// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

public interface AdInfoListener {
    void onAdError(ADError error);

    void onAdLoaded(List<AdMetaInfo> list);

    void onGDTEventStatusChanged(int eventCode);

    void onAdClick(NativeUnifiedADData unifiedADData, AdMetaInfo info);

    void onAdShow(AdMetaInfo info);
}
